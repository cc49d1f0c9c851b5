/*
 * Carries the answer to a pending request to pay: a credential, an is_fp_auth flag, the request
 * id, a response type and the device and PIN values. No toString is declared, so printing it gives
 * only the class name and hash code.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RTPProcessRequestDto implements Serializable {
    @JsonProperty("credential")
    public String credential;

    /**
     * Set to false, the same as the Java default, until JSON or setFpAuth changes it.
     */
    @JsonProperty("is_fp_auth")
    public boolean isFpAuth = false;

    /**
     * Bound to txn_request_id, not the request_id key that the other request DTOs use.
     */
    @JsonProperty("txn_request_id")
    public String requestID;

    @JsonProperty("response_type")
    public String responseType;

    /**
     * The idtp_device_id key lands in a field named idtpSecurityInfo.
     */
    @JsonProperty("idtp_device_id")
    public String idtpSecurityInfo;

    @JsonProperty("idtp_pin")
    public String idtpPIN;

    public String getCredential() {
        return credential;
    }

    public String getIdtpPIN() {
        return idtpPIN;
    }

    public String getIdtpSecurityInfo() {
        return idtpSecurityInfo;
    }

    public String getRequestID() {
        return requestID;
    }

    public String getResponseType() {
        return responseType;
    }

    public boolean isFpAuth() {
        return isFpAuth;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setFpAuth(boolean fpAuth) {
        isFpAuth = fpAuth;
    }

    public void setIdtpPIN(String idtpPIN) {
        this.idtpPIN = idtpPIN;
    }

    public void setIdtpSecurityInfo(String idtpSecurityInfo) {
        this.idtpSecurityInfo = idtpSecurityInfo;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }
}
