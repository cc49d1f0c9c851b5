/*
 * Carries a person's identity details as submitted for confirmation: names, parents and spouse,
 * gender, blood group, birthday, ID number, present and permanent addresses, occupation and
 * monthly income. The fields are public and also have getters and setters, and Jackson binds both
 * under the same property names.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.registration_model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No ignoreUnknown is set, so under Jackson's default settings an unexpected key in the input
 * fails deserialization.
 */
public class ConfirmNidRequestDto implements Serializable {
    public String customerNameEn;
    public String customerNameBn;
    public String fatherName;
    public String motherName;
    public String spouseName;

    public String gender;
    public String bloodGroup;

    /**
     * birthday is free text; no date format is parsed or checked here.
     */
    public String birthday;
    /**
     * The annotation renames the property, so the JSON key is nidNo while Java code uses
     * nidNumber. Jackson applies the rename to the matching getter and setter as well.
     */
    @JsonProperty("nidNo")
    public String nidNumber;

    public String addressPresent;
    public String addressPermanent;

    public String occupation;
    /**
     * BigDecimal keeps decimal digits exactly, e.g. 25000.50 is not rounded. The counterpart in
     * NidConfirmResponseDto holds income as a String instead.
     */
    public BigDecimal monthlyIncome;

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

    public BigDecimal getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getNidNumber() {
        return nidNumber;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSpouseName() {
        return spouseName;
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

    public void setMonthlyIncome(BigDecimal monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setNidNumber(String nidNumber) {
        this.nidNumber = nidNumber;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }
}
