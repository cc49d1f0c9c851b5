/*
 * Bank variant of the account update request, chosen when objType is updateBankDto. It adds an
 * account id, account name, account number and branch id to the inherited accountType. Bean
 * Validation requires both ids to be at least 1 and the name and number to be non-empty.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateBankDto extends UpdateAccountDto {

    private static final long serialVersionUID = 1L;

    /**
     * The id must be at least 1, and because an int defaults to 0, a request that omits the id
     * fails this check.
     */
    @Min(1)
    private int id;
    /**
     * NotNull and Size(min = 1) together reject null and the empty string, but a string of spaces
     * passes.
     */
    @NotNull
    @Size(min = 1)
    private String accountName;
    @NotNull
    @Size(min = 1)
    private String accountNumber;
    /**
     * The branch id must also be at least 1, and an absent value reads as the long default 0 and
     * fails.
     */
    @Min(1)
    private long branchId;

    @Override
    public String toString() {
        // Starting from the parent's helper puts accountType first, giving output such as
        // UpdateBankDto{accountType=..., id=3, accountName=..., accountNumber=..., branchId=7}.
        MoreObjects.ToStringHelper toStringHelper = super.toStringHelper(this);

        toStringHelper.add("id", getId());
        toStringHelper.add("accountName", getAccountName());
        toStringHelper.add("accountNumber", getAccountNumber());
        toStringHelper.add("branchId", getBranchId());

        return toStringHelper.toString();
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public long getBranchId() {
        return branchId;
    }

    public int getId() {
        return id;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setId(int id) {
        this.id = id;
    }

}
