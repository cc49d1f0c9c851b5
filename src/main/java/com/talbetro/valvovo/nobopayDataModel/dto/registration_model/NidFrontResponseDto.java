/*
 * Holds the same identity fields as NidConfirmResponseDto, except monthlyIncome, together with a
 * record id and a user id. Each private field is bound to a JSON key equal to its name through
 * @JsonProperty and is exposed by getters and setters.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.registration_model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * No ignoreUnknown is set, so under Jackson's default settings an unexpected key, such as
 * monthlyIncome, fails deserialization instead of being dropped.
 */
public class NidFrontResponseDto implements Serializable {
    /**
     * Fixing the id at 1L lets Java serialization read back stored instances after a recompile, as
     * long as field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * customerNameBn and customerNameEn are separate keys, and neither is derived from the other.
     */
    @JsonProperty("customerNameBn")
    private String customerNameBn;

    @JsonProperty("customerNameEn")
    private String customerNameEn;

    @JsonProperty("fatherName")
    private String fatherName;

    @JsonProperty("motherName")
    private String motherName;

    @JsonProperty("spouseName")
    private String spouseName;

    @JsonProperty("gender")
    private String gender;

    @JsonProperty("bloodGroup")
    private String bloodGroup;

    /**
     * birthday stays a String, so whatever date format the input carries is kept as it is.
     */
    @JsonProperty("birthday")
    private String birthday;

    /**
     * nidNo is the same key NidRequestDto uses, so the number moves between the two without
     * renaming.
     */
    @JsonProperty("nidNo")
    private String nidNo;

    @JsonProperty("addressPresent")
    private String addressPresent;

    @JsonProperty("addressPermanent")
    private String addressPermanent;

    @JsonProperty("occupation")
    private String occupation;

    /**
     * id and userId default to 0 when absent from the JSON, since they are primitives.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("userId")
    private int userId;

    public String getAddressPermanent() {
        return addressPermanent;
    }

    public String getAddressPresent() {
        return addressPresent;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getCustomerNameBn() {
        return customerNameBn;
    }

    public String getCustomerNameEn() {
        return customerNameEn;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getNidNo() {
        return nidNo;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddressPermanent(String addressPermanent) {
        this.addressPermanent = addressPermanent;
    }

    public void setAddressPresent(String addressPresent) {
        this.addressPresent = addressPresent;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setCustomerNameBn(String customerNameBn) {
        this.customerNameBn = customerNameBn;
    }

    public void setCustomerNameEn(String customerNameEn) {
        this.customerNameEn = customerNameEn;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setNidNo(String nidNo) {
        this.nidNo = nidNo;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
