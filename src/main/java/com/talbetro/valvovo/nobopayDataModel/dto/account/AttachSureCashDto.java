/*
 * Subtype of the attach request that Jackson chooses when objType is attachSureCashDto. It adds a
 * wallet number that must match the MOBILE_NUMBER pattern, a required PIN and an optional account
 * name checked against the NAME pattern.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.talbetro.valvovo.nobopayDataModel.constant.CommonConstant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachSureCashDto extends AttachAccountDto {
    private static final long serialVersionUID = 1L;

    @JsonProperty("wallet_no")
    @NotNull
    @Pattern(regexp = CommonConstant.ValidationRegex.MOBILE_NUMBER)
    @Size
    private String walletNo;

    @Digits(integer = 4, fraction = 0)
    @NotNull
    @Size
    private String pin;

    @JsonProperty("account_name")
    @Pattern(regexp = CommonConstant.ValidationRegex.NAME)
    @Size
    private String accountName;

    /**
     * The PIN is left out, so logging this object does not print it.
     */
    @Override
    public String toString() {
        return super.toStringHelper(this)
                .add("walletNo", walletNo)
                .add("accountName", accountName)
                .toString();
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getPin() {
        return this.pin;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }
}
