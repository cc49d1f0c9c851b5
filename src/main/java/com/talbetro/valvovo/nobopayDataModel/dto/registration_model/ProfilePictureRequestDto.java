/*
 * Carries a profile picture string together with the request id and ID number it belongs to. The
 * public fields and their accessors bind to the JSON keys profilePicture, requestId and nidNo.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.registration_model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ProfilePictureRequestDto implements Serializable {
    public String profilePicture;

    public String requestId;

    /**
     * Only this field is renamed: it is nidNumber in Java and nidNo in JSON, the same key
     * NidRequestDto uses.
     */
    @JsonProperty("nidNo")
    public String nidNumber;

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getNidNumber() {
        return nidNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setNidNumber(String nidNumber) {
        this.nidNumber = nidNumber;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
