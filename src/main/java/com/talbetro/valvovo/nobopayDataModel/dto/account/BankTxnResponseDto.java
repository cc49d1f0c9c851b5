/*
 * Holds the details tied to a bank transaction request: the request id with the bank, branch,
 * routing number, account number, account holder name and logo URL. Fields map to JSON under their
 * camelCase names, and unknown keys are ignored when reading. It carries no amount, type or
 * status.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankTxnResponseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so a payload without npTxnRequestId leaves 0. AttachBankResponse also
     * declares a field of this name as an int.
     */
    private int npTxnRequestId;
    private String bankName;
    private String bankSwiftCode;
    private String branchName;
    private String routingNo;
    private String accountNumber;
    private String accountName;
    /**
     * This field is named logoUrl here but bankLogo in AttachBankResponse and BankTxnRequestDto.
     * JSON written from those classes therefore does not fill it, and the unmatched key is
     * ignored.
     */
    private String logoUrl;

    @Override
    public String toString() {
        // Prints all eight fields, starting with the request id and SWIFT code.
        return MoreObjects.toStringHelper(this)
                .add("npTxnRequestId", npTxnRequestId)
                .add("bankSwiftCode", bankSwiftCode)
                .add("accountName", accountName)
                .add("accountNumber", accountNumber)
                .add("branchName", branchName)
                .add("bankName", bankName)
                .add("routingNo", routingNo)
                .add("logoUrl", logoUrl)
                .toString();
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getAccountNumber() {
        return this.accountNumber;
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

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public int getNpTxnRequestId() {
        return this.npTxnRequestId;
    }

    public String getRoutingNo() {
        return this.routingNo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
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

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setNpTxnRequestId(int npTxnRequestId) {
        this.npTxnRequestId = npTxnRequestId;
    }

    public void setRoutingNo(String routingNo) {
        this.routingNo = routingNo;
    }

}
