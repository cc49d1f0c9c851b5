/*
 * Subtype of the attach request that Jackson chooses when objType is attachMfsDto. Besides the
 * inherited account type, it requires the service type, wallet number, wallet type and account
 * name, each read from its snake_case key.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.MfsType;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachMfsDto extends AttachAccountDto {
    private static final long serialVersionUID = 1L;

    @JsonProperty("mfs_type")
    @NotNull
    private EnumConstant.MfsType mfsType;

    @JsonProperty("wallet_no")
    @NotNull
    @Size
    private String walletNo;

    @JsonProperty("wallet_type")
    @NotNull
    @Size
    private String walletType;

    /**
     * The base class declares no account name, so this field alone holds account_name for this
     * subtype. It is required here, whereas AttachSureCashDto leaves it optional.
     */
    @JsonProperty("account_name")
    @NotNull
    @Size
    private String accountName;

    /**
     * Builds on the base helper, so the output shows accountType first, then the wallet fields,
     * the account name and finally mfsType.
     */
    @Override
    public String toString() {
        return super.toStringHelper(this)
                .add("walletNo", this.walletNo)
                .add("walletType", this.walletType)
                .add("accountName", this.accountName)
                .add("mfsType", this.mfsType).toString();
    }

    public String getAccountName() {
        return this.accountName;
    }

    public EnumConstant.MfsType getMfsType() {
        return this.mfsType;
    }

    public String getWalletNo() {
        return this.walletNo;
    }

    public String getWalletType() {
        return this.walletType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setMfsType(EnumConstant.MfsType mfsType) {
        this.mfsType = mfsType;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

}
