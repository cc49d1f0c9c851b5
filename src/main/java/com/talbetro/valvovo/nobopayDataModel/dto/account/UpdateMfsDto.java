/*
 * Wallet variant of the account update request, chosen when objType is updateMfsDto. Alongside the
 * inherited accountType it holds an account id, wallet number and wallet type, each constrained by
 * Bean Validation.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateMfsDto extends UpdateAccountDto {

    private static final long serialVersionUID = 1L;

    /**
     * The id must be at least 1, and an omitted id stays 0 and fails validation.
     */
    @Min(1)
    private int id;
    /**
     * Together these two constraints reject null and an empty string, but not a string made only
     * of whitespace.
     */
    @NotNull
    @Size(min = 1)
    private String walletNo;
    @NotNull
    @Size(min = 1)
    private String walletType;


    @Override
    public String toString() {

        // The parent helper supplies the class name and accountType, so the text reads
        // UpdateMfsDto{accountType=..., id=..., walletNo=..., walletType=...}.
        MoreObjects.ToStringHelper toStringHelper = super.toStringHelper(this);

        toStringHelper.add("id", getId());
        toStringHelper.add("walletNo", getWalletNo());
        toStringHelper.add("walletType", getWalletType());

        return toStringHelper.toString();
    }

    public int getId() {
        return id;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

}
