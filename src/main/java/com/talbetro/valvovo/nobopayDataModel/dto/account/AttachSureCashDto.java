package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * Chosen when "objType" is "attachSureCashDto".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachSureCashDto extends AttachAccountDto {
    private static final long serialVersionUID = 1L;

    @JsonProperty("wallet_no")
    @NotNull
    @Pattern
    @Size
    private String walletNo;

    @Digits
    @NotNull
    @Size
    private String pin;

    @JsonProperty("account_name")
    @Pattern
    @Size
    private String accountName;

    @Override
    public String toString() {
        return super.toStringHelper(this)
                .e("walletNo", walletNo)
                .e("accountName", accountName)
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
