/*
 * Carries a nominee's name, relation, ID number, mobile number and image string. JSON binding
 * ignores unknown keys, and bean validation, when it runs, rejects the object if any of these
 * fields is null.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.registration_model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.CommonConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.NomineeRelation;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NomineeInfoRequestDto implements Serializable {
    private static final long serialVersionUID = 1L;

    @NotNull
    @Size
    public String name;

    /**
     * Under Jackson's default settings the JSON text is matched to a NomineeRelation constant by
     * name, and text matching no constant fails deserialization.
     */
    @NotNull
    public EnumConstant.NomineeRelation relation;

    /**
     * The JSON key is id_number, written in snake case unlike the other keys.
     */
    @NotNull
    @Size
    @JsonProperty("id_number")
    public String idNumber;

    @NotNull
    @Pattern(regexp = CommonConstant.ValidationRegex.MOBILE_NUMBER)
    public String mobile;

    @NotNull
    public String profileImageString;

    /**
     * profileImageString is left out, so the image string never appears in this output.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("relation", this.relation);
        helper.add("idNumber", this.idNumber);
        helper.add("mobile", this.mobile);
        return helper.toString();
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProfileImageString() {
        return profileImageString;
    }

    public EnumConstant.NomineeRelation getRelation() {
        return relation;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImageString(String profileImageString) {
        this.profileImageString = profileImageString;
    }

    public void setRelation(EnumConstant.NomineeRelation relation) {
        this.relation = relation;
    }
}
