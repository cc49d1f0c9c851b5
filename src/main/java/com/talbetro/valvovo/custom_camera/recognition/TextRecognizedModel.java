/*
 * Serializable holder for what ID card recognition produces: text fields read from the card, the
 * ID type with its label confidence, and flags about how the result was obtained. Every field is
 * public and also has a plain getter and setter with no checks. Unset strings are null, floats 0
 * and flags false. IdCardRecognizer.buildModel fills only confidence and idType, and
 * NidFrontFailureListener sets fullText and identificationNumber to empty strings.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding, removing
 * or retyping a field makes earlier serialized copies unreadable.
 */
public class TextRecognizedModel implements Serializable {
    public String name;
    public String nameBN;
    public String dob;
    public String address;
    public String errorText;
    public String issueDate;
    public String bloodGroup;
    /**
     * Set to an empty string by NidFrontFailureListener when front recognition fails, together
     * with fullText.
     */
    public String identificationNumber;
    public String fullText;
    public String imageInfo;
    public String motherName;
    public String fatherName;
    public String birthPlace;
    /**
     * Label text with its _FRONT or _BACK suffix removed when set by buildModel, for example
     * SMART_CARD.
     */
    public String idType;
    public float angle;
    /**
     * When set by buildModel this is the chosen label's score: at least 0.2, or at least 0.1 for
     * the SMART_CARD_BACK fallback.
     */
    public float confidence;
    public boolean resultAccepted;
    public boolean onDevice;
    public boolean fromBarcode;

    public String getAddress() {
        return address;
    }

    public float getAngle() {
        return angle;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public float getConfidence() {
        return confidence;
    }

    public String getDob() {
        return dob;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFullText() {
        return fullText;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getImageInfo() {
        return imageInfo;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getName() {
        return name;
    }

    public String getNameBN() {
        return nameBN;
    }

    public boolean isFromBarcode() {
        return fromBarcode;
    }

    public boolean isOnDevice() {
        return onDevice;
    }

    public boolean isResultAccepted() {
        return resultAccepted;
    }

    /**
     * Setters store values as passed, with no null, range or format checks, so a null argument
     * replaces any earlier value.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFromBarcode(boolean fromBarcode) {
        this.fromBarcode = fromBarcode;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setImageInfo(String imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameBN(String nameBN) {
        this.nameBN = nameBN;
    }

    public void setOnDevice(boolean onDevice) {
        this.onDevice = onDevice;
    }

    public void setResultAccepted(boolean resultAccepted) {
        this.resultAccepted = resultAccepted;
    }
}
