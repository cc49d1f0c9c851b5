/*
 * Carries the account type for an attach request and is the base that Jackson uses to choose the
 * concrete request class. The JSON property objType names the subtype, either attachMfsDto or
 * attachSureCashDto, and the matching subclass receives the remaining fields. Subclasses build
 * their toString on toStringHelper, so accountType comes first in their output.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AccountType;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "objType")
@JsonSubTypes({
        // These name strings must equal the objType value in incoming JSON. Renaming one breaks
        // deserialization of payloads that still send the old name.
        @JsonSubTypes.Type(value = AttachMfsDto.class, name = "attachMfsDto"),
        @JsonSubTypes.Type(value = AttachSureCashDto.class, name = "attachSureCashDto")
})
public class AttachAccountDto implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("account_type")
    @NotNull
    private EnumConstant.AccountType accountType;

    // Returns an open helper already holding accountType, so a subclass can append its own fields
    // before calling toString. The self argument supplies the class name printed in the output.
    public MoreObjects.ToStringHelper toStringHelper(Object self) {
        return MoreObjects.toStringHelper(self)
                .add("accountType", accountType);
    }

    public EnumConstant.AccountType getAccountType() {
        return this.accountType;
    }

    public void setAccountType(EnumConstant.AccountType accountType) {
        this.accountType = accountType;
    }

    @Override
    public String toString() {
        return toStringHelper(this).toString();
    }

}
