/*
 * Holds the fields a client sends to attach a bank account, read from snake_case JSON keys and
 * checked by the Bean Validation annotations whenever a validator is applied. The routing number,
 * account name and account number are required, and the account name must also match the shared
 * NAME pattern. Bank name, request id and the verify flag are optional, and unknown JSON keys are
 * ignored rather than rejected.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.talbetro.valvovo.nobopayDataModel.constant.CommonConstant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachBankDto implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("routing_number")
    @NotNull
    @Size
    private String routingNumber;

    @JsonProperty("account_name")
    @NotNull
    @Pattern(regexp = CommonConstant.ValidationRegex.NAME)
    @Size
    private String accountName;

    @JsonProperty("account_number")
    @NotNull
    @Size
    private String accountNumber;
    @JsonProperty("bank_name")
    private String bankName;
    /**
     * A primitive boolean cannot be null, so a payload without verify_account leaves this false.
     */
    @JsonProperty("verify_account")
    private boolean verifyAccount;
    @JsonProperty("request_id")
    @Size
    private String requestId;

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("routingNumber", routingNumber)
                .add("accountName", accountName)
                .add("accountNumber", accountNumber)
                .add("bankName", bankName)
                .add("requestId", requestId)
                .add("verifyAccount", verifyAccount)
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

    public String getRequestId() {
        return this.requestId;
    }

    public String getRoutingNumber() {
        return this.routingNumber;
    }

    /**
     * Jackson pairs this getter with the annotated field through the shared name verifyAccount, so
     * the value is written under verify_account.
     */
    public boolean getVerifyAccount() {
        return this.verifyAccount;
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

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public void setVerifyAccount(boolean verifyAccount) {
        this.verifyAccount = verifyAccount;
    }

}
