package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.i_2;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant$AccountType;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * The JSON objType property picks the concrete class, for example "updateBankDto" gives
 * UpdateBankDto, so every subclass must be listed in JsonSubTypes to be readable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(property = "objType", use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY)
@JsonSubTypes({
        @JsonSubTypes.Type(value = UpdateMfsDto.class, name = "updateMfsDto"),
        @JsonSubTypes.Type(value = UpdateBankDto.class, name = "updateBankDto")
})
public class UpdateAccountDto implements Serializable {

    private static final long serialVersionUID = 1L;

    // Every subtype inherits this NotNull constraint on accountType.
    @NotNull
    private EnumConstant$AccountType accountType;

    // Subclasses call this with themselves so the helper is labelled with the subclass name and
    // already holds accountType before they add their own fields.
    public i_2.b_2 toStringHelper(Object object) {
        i_2.b_2 toStringHelper = i_2.b(object);
        toStringHelper.e("accountType", this.getAccountType());

        return toStringHelper;
    }

    public EnumConstant$AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(EnumConstant$AccountType accountType) {
        this.accountType = accountType;
    }

    @Override
    public String toString() {
        return toStringHelper(this).toString();
    }
}
