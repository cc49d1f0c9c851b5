/*
 * Describes the result of attaching a bank account: the transaction request id and type, the bank
 * and branch details, the account id and a transaction amount. No JSON names are overridden, so
 * keys match the camelCase field names, and unknown keys are skipped when reading. Every setter
 * and getter is a plain assignment or read with no checks.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BankTxnType;

import java.io.Serializable;
import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachBankResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive int, so an unset value reads as 0. By contrast, bankId and accountId are
     * Integer and stay null until they are set.
     */
    private int npTxnRequestId;
    private BackendEnum.BankTxnType txnType;

    private Integer bankId;
    private String bankName;
    private String bankSwiftCode;
    private String bankLogo;
    private String branchName;
    private String routingNo;
    private Integer accountId;
    /**
     * BigDecimal keeps the exact decimal digits, so 100.50 stays 100.50 instead of becoming a
     * binary approximation.
     */
    private BigDecimal txnAmount;

    @Override
    public String toString() {
        // Prints the request id, type, account id and bank details in this order. The transaction
        // amount is not among the printed fields.
        return MoreObjects.toStringHelper(this)
                .add("npTxnRequestId", npTxnRequestId)
                .add("txnType", txnType)
                .add("accountId", accountId)
                .add("bankId", bankId)
                .add("bankName", bankName)
                .add("bankSwiftCode", bankSwiftCode)
                .add("bankLogo", bankLogo)
                .add("branchName", branchName)
                .add("routingNo", routingNo)
                .toString();
    }

    public Integer getAccountId() {
        return this.accountId;
    }

    public Integer getBankId() {
        return this.bankId;
    }

    public String getBankLogo() {
        return this.bankLogo;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankSwiftCode() {
        return this.bankSwiftCode;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public int getNpTxnRequestId() {
        return this.npTxnRequestId;
    }

    public String getRoutingNo() {
        return this.routingNo;
    }

    public BigDecimal getTxnAmount() {
        return this.txnAmount;
    }

    public BackendEnum.BankTxnType getTxnType() {
        return this.txnType;
    }

    public void setAccountId(Integer accountId) {

        this.accountId = accountId;
    }

    public void setBankId(Integer bankId) {

        this.bankId = bankId;
    }

    public void setBankLogo(String bankLogo) {

        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {

        this.bankName = bankName;
    }

    public void setBankSwiftCode(String bankSwiftCode) {

        this.bankSwiftCode = bankSwiftCode;
    }

    public void setBranchName(String branchName) {

        this.branchName = branchName;
    }

    public void setNpTxnRequestId(int npTxnRequestId) {

        this.npTxnRequestId = npTxnRequestId;
    }

    public void setRoutingNo(String routingNo) {

        this.routingNo = routingNo;
    }

    public void setTxnAmount(BigDecimal txnAmount) {

        this.txnAmount = txnAmount;
    }

    public void setTxnType(BackendEnum.BankTxnType txnType) {
        this.txnType = txnType;
    }

}
