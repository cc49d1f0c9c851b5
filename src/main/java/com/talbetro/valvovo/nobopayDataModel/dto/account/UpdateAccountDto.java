/*
 * Forms the base of a polymorphic account update request. Jackson reads the objType property to
 * pick UpdateMfsDto for updateMfsDto or UpdateBankDto for updateBankDto. Both subclasses inherit
 * the required accountType. The toStringHelper method lets each subclass start its text with
 * accountType and then append its own fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AccountType;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(property = "objType", use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY)
@JsonSubTypes({
        @JsonSubTypes.Type(value = UpdateMfsDto.class, name = "updateMfsDto"),
        @JsonSubTypes.Type(value = UpdateBankDto.class, name = "updateBankDto")
})
public class UpdateAccountDto implements Serializable {

    private static final long serialVersionUID = 1L;

    // Bean Validation requires this field in every subtype, since both subclasses inherit it.
    @NotNull
    private EnumConstant.AccountType accountType;

    // Builds a helper labelled with the given object's simple class name and seeded with
    // accountType. A subclass that passes this therefore gets output such as
    // UpdateMfsDto{accountType=..., id=...}.
    public MoreObjects.ToStringHelper toStringHelper(Object object) {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(object);
        toStringHelper.add("accountType", this.getAccountType());

        return toStringHelper;
    }

    public EnumConstant.AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(EnumConstant.AccountType accountType) {
        this.accountType = accountType;
    }

    @Override
    public String toString() {
        return toStringHelper(this).toString();
    }
}
