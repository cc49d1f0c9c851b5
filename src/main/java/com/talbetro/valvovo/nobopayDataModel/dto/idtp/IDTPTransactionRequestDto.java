/*
 * Carries a payment request: a credential, an is_fp_auth flag, the amount, a request id, the
 * remote party's virtual id, the device id and the PIN-keyed field. Java names often differ from
 * the snake_case keys they bind to. toString prints all seven fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IDTPTransactionRequestDto implements Serializable {
    /**
     * The credential key lands in userIdentifier.
     */
    @JsonProperty("credential")
    public String userIdentifier;

    /**
     * Stays false when the key is missing.
     */
    @JsonProperty("is_fp_auth")
    public boolean isFPAuth;

    /**
     * The amount key lands in payAmount as a double.
     */
    @JsonProperty("amount")
    public double payAmount;

    @JsonProperty("request_id")
    public String requestID;

    /**
     * The remote_idtp_vid key lands in idtpUserId, whereas in IDTPAccountRequestDto a field of
     * that name holds idtp_user_id.
     */
    @JsonProperty("remote_idtp_vid")
    public String idtpUserId;

    @JsonProperty("idtp_device_id")
    public String deviceID;

    @JsonProperty("idtp_pin")
    public String idtpIdentifier;

    public String getDeviceID() {
        return deviceID;
    }

    public String getIdtpIdentifier() {
        return idtpIdentifier;
    }

    public String getIdtpUserId() {
        return idtpUserId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public boolean isFPAuth() {
        return isFPAuth;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setFPAuth(boolean FPAuth) {
        isFPAuth = FPAuth;
    }

    public void setIdtpIdentifier(String idtpIdentifier) {
        this.idtpIdentifier = idtpIdentifier;
    }

    public void setIdtpUserId(String idtpUserId) {
        this.idtpUserId = idtpUserId;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    @Override
    public String toString() {
        // Fields print in this order starting with payAmount, and strings are quoted, so a null
        // value prints as 'null'.
        return "IDTPTransactionRequestDto{" +
                "payAmount=" + payAmount +
                ", userIdentifier='" + userIdentifier + '\'' +
                ", isFPAuth=" + isFPAuth +
                ", requestID='" + requestID + '\'' +
                ", idtpUserId='" + idtpUserId + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", idtpIdentifier='" + idtpIdentifier + '\'' +
                '}';
    }
}
