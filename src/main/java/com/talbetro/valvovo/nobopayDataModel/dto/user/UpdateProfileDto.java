/*
 * Carries the profile fields a user submits for an update. Jackson reads snake_case keys such as
 * "contact_number" into camelCase fields and ignores keys it does not know. Bean Validation
 * annotations mark fields for checking, but they act only when a validator is run on the object.
 * The class itself checks nothing and changes no value. toString prints most fields, but not the
 * identity number.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocumentType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.UserGender;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Email;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateProfileDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The JSON key differs from the field name, so renaming the field leaves the wire format
     * unchanged. Changing the annotation value changes the key that clients must send.
     */
    @JsonProperty("contact_number")
    @Pattern(regexp = "")
    private String contactNumber;
    /**
     * No format annotation is set, so Jackson's default Date handling decides which input forms
     * parse. This also applies to expiryDate.
     */
    @JsonProperty("date_of_birth")
    private Date dateOfBirth;
    /**
     * The address format is checked only when a validator processes this object. Assigning through
     * the setter bypasses the check.
     */
    @Email
    private String email;
    @JsonProperty("expiry_date")
    private Date expiryDate;
    private EnumConstant.UserGender gender;
    @Pattern(regexp = "")
    @JsonProperty("id_number")
    @Size
    private String idNumber;
    @JsonProperty("id_type")
    private BackendEnum.DocumentType idType;
    @Size
    private String name;

    /**
     * idNumber is left out of this output, so logging the object does not show it. Add it here
     * only if it should appear in logs.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("contactNumber", contactNumber)
                .add("name", name)
                .add("dateOfBirth", dateOfBirth)
                .add("email", email)
                .add("idType", idType)
                .add("expiryDate", expiryDate)
                .add("gender", gender)
                .toString();
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public EnumConstant.UserGender getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public BackendEnum.DocumentType getIdType() {
        return idType;
    }

    public String getName() {
        return name;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGender(EnumConstant.UserGender gender) {
        this.gender = gender;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(BackendEnum.DocumentType idType) {
        this.idType = idType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
