/*
 * Represents a bank account record for JSON: its id, account holder and number, bank and branch
 * details, logo URL and status. It can be filled in one step through the full constructor, or
 * field by field through the setters after the no-argument constructor, which is how Jackson reads
 * it. Most properties use snake_case keys, while id and status keep their field names as keys.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BankAccountStatus;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankAccountDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The field is not renamed, so it appears in JSON as id. Because it is an int, it reads as 0
     * when absent.
     */
    private int id;
    @JsonProperty("routing_no")
    private String routingNo;

    @JsonProperty("account_name")
    private String accountName;

    @JsonProperty("account_number")
    private String accountNumber;

    @JsonProperty("bank_name")
    private String bankName;
    /**
     * A primitive int, so a payload without bank_id leaves 0 here rather than null.
     */
    @JsonProperty("bank_id")
    private int bankId;
    @JsonProperty("branch_name")
    private String branchName;
    @JsonProperty("bank_swift_code")
    private String bankSwiftCode;
    @JsonProperty("logo_url")
    private String logoUrl;
    private BackendEnum.BankAccountStatus status;

    @Override
    public String toString() {
        // Prints the fields in the order listed here. bankSwiftCode is not among them.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("accountName", accountName)
                .add("accountNumber", accountNumber)
                .add("branchName", branchName)
                .add("bankName", bankName)
                .add("bankId", bankId)
                .add("routingNo", routingNo)
                .add("logoUrl", logoUrl)
                .add("status", status)
                .toString();
    }

    /**
     * The parameter order differs from the field declaration order: id, accountName,
     * accountNumber, branchName, bankName, bankId, bankSwiftCode, routingNo, logoUrl, status. Most
     * parameters are Strings placed by position, so swapping two at a call site still compiles but
     * stores values in the wrong fields.
     */
    public BankAccountDto(int id, String accountName, String accountNumber, String branchName,
                          String bankName, int bankId, String bankSwiftCode, String routingNo,
                          String logoUrl, BackendEnum.BankAccountStatus status) {

        this.id = id;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.branchName = branchName;
        this.bankName = bankName;
        this.bankId = bankId;
        this.bankSwiftCode = bankSwiftCode;
        this.routingNo = routingNo;
        this.logoUrl = logoUrl;
        this.status = status;
    }

    /**
     * Declaring the full constructor removes Java's implicit default one. This explicit
     * no-argument constructor is what lets Jackson create an instance before calling the setters.
     */
    public BankAccountDto() {
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public int getBankId() {
        return this.bankId;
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

    public int getId() {
        return this.id;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getRoutingNo() {
        return this.routingNo;
    }

    public BackendEnum.BankAccountStatus getStatus() {
        return this.status;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setRoutingNo(String routingNo) {
        this.routingNo = routingNo;
    }

    public void setStatus(BackendEnum.BankAccountStatus status) {
        this.status = status;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

}
