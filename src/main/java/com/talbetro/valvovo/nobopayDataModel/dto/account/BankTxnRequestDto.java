/*
 * Records one bank transaction request for a user: the target account's routing and account
 * numbers, the bank and branch details, the transaction type and amount, a status, and an issue
 * time plus separate EFT request and response times. Every field maps to JSON under its camelCase
 * name, and unknown keys are ignored when reading.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BankTxnStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BankTxnType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankTxnRequestDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so a payload without userId leaves 0 here.
     */
    private int userId;
    private String routingNo;
    private String accountNo;
    private String bankName;
    private String bankLogo;
    private String branchName;
    private BackendEnum.BankTxnType bankTxnType;
    /**
     * BigDecimal holds the amount exactly, so 250.75 is kept as given rather than as a rounded
     * binary value.
     */
    private BigDecimal amount;
    /**
     * java.util.Date is mutable, and the getters return the stored instance itself. A caller that
     * changes a returned Date therefore changes this object too.
     */
    private Date issueTime;
    private BackendEnum.BankTxnStatus status;
    /**
     * Jackson writes Date fields either as epoch milliseconds, its default, or as formatted text,
     * depending on the mapper configuration.
     */
    private Date eftRequestTime;
    private Date eftResponseTime;

    @Override
    public String toString() {
        // Prints every field, including the amount and all three timestamps, each Date shown by
        // its own toString.
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("routingNo", routingNo)
                .add("accountNo", accountNo)
                .add("branchName", branchName)
                .add("bankName", bankName)
                .add("bankLogo", bankLogo)
                .add("bankTxnType", bankTxnType)
                .add("amount", amount)
                .add("issueTime", issueTime)
                .add("status", status)
                .add("eftRequestTime", eftRequestTime)
                .add("eftResponseTime", eftResponseTime)
                .toString();
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public String getBankLogo() {
        return this.bankLogo;
    }

    public String getBankName() {
        return this.bankName;
    }

    public BackendEnum.BankTxnType getBankTxnType() {
        return this.bankTxnType;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public Date getEftRequestTime() {
        return this.eftRequestTime;
    }

    public Date getEftResponseTime() {
        return this.eftResponseTime;
    }

    public Date getIssueTime() {
        return this.issueTime;
    }

    public String getRoutingNo() {
        return this.routingNo;
    }

    public BackendEnum.BankTxnStatus getStatus() {
        return this.status;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankTxnType(BackendEnum.BankTxnType bankTxnType) {
        this.bankTxnType = bankTxnType;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setEftRequestTime(Date eftRequestTime) {
        this.eftRequestTime = eftRequestTime;
    }

    public void setEftResponseTime(Date eftResponseTime) {
        this.eftResponseTime = eftResponseTime;
    }

    public void setIssueTime(Date issueTime) {
        this.issueTime = issueTime;
    }

    public void setRoutingNo(String routingNo) {
        this.routingNo = routingNo;
    }

    public void setStatus(BackendEnum.BankTxnStatus status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
