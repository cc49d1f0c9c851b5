/*
 * Holds a user's basic profile: wallet and contact numbers, name, birth date, image, email,
 * identity document type, number and expiry, gender, and a ProfileCompletenessDto. Snake-case JSON
 * keys such as wallet_no and id_number map to the camel-case fields, and unknown keys are ignored.
 * Validation runs only when a validator is invoked. No field is marked @NotNull, so each one may
 * be null and still pass.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.talbetro.valvovo.nobopayDataModel.constant.CommonConstant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocumentType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.UserGender;
import com.talbetro.valvovo.nobopayDataModel.dto.profile.ProfileCompletenessDto;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Email;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BasicInfoDto implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("wallet_no")
    @Pattern(regexp = CommonConstant.ValidationRegex.MOBILE_NUMBER)
    private String walletNo;
    /**
     * Uses the same whole-string mobile-number rule as walletNo.
     */
    @JsonProperty("contact_number")
    @Pattern(regexp = CommonConstant.ValidationRegex.MOBILE_NUMBER)
    private String contactNumber;
    @Size
    private String name;
    /**
     * With Jackson's default settings, a Date is written as epoch milliseconds unless the mapper
     * is configured otherwise.
     */
    @JsonProperty("date_of_birth")
    private Date dateOfBirth;
    @JsonProperty("profile_image")
    @Size
    private String profileImage;
    @Email
    private String email;
    @JsonProperty("id_type")
    private BackendEnum.DocumentType idType;
    @JsonProperty("id_number")
    @Size
    private String idNumber;
    @JsonProperty("expiry_date")
    private Date expiryDate;
    private EnumConstant.UserGender gender;

    /**
     * Maps to the key profileCompleteness and is not part of toString.
     */
    private ProfileCompletenessDto profileCompleteness;

    /**
     * Leaves idNumber and profileCompleteness out of the printed form.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("walletNo", walletNo);
        helper.add("contactNumber", contactNumber);
        helper.add("name", name);
        helper.add("dateOfBirth", dateOfBirth);
        helper.add("email", email);
        helper.add("profileImage", profileImage);
        helper.add("idType", idType);
        helper.add("expiryDate", expiryDate);
        helper.add("gender", gender);
        return helper.toString();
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

    public ProfileCompletenessDto getProfileCompleteness() {
        return profileCompleteness;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getWalletNo() {
        return walletNo;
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

    public void setProfileCompleteness(ProfileCompletenessDto profileCompleteness) {
        this.profileCompleteness = profileCompleteness;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }
}
