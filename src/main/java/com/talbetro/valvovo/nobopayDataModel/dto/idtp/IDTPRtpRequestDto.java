/*
 * Carries a request-to-pay call: an amount, a request id, the device id, the PIN-keyed field and
 * the remote party's virtual id. Fields map to snake_case JSON keys, and toString hides the
 * PIN-keyed value while printing the rest.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IDTPRtpRequestDto implements Serializable {
    /**
     * Has no JsonProperty, so its JSON key is the plain field name amount.
     */
    public double amount;

    @JsonProperty("request_id")
    public String requestID;

    @JsonProperty("idtp_device_id")
    public String deviceID;

    @JsonProperty("idtp_pin")
    public String idtpIdentifier;

    /**
     * The Java name idtpUserName holds the remote_idtp_vid key, the virtual id of the other party.
     */
    @JsonProperty("remote_idtp_vid")
    public String idtpUserName;

    public double getAmount() {
        return amount;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getIdtpIdentifier() {
        return idtpIdentifier;
    }

    public String getIdtpUserName() {
        return idtpUserName;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setIdtpIdentifier(String idtpIdentifier) {
        this.idtpIdentifier = idtpIdentifier;
    }

    public void setIdtpUserName(String idtpUserName) {
        this.idtpUserName = idtpUserName;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    @Override
    public String toString() {
        // A null idtpIdentifier prints as 'null' and any other value as '****', so the output
        // shows whether it was set but never its content.
        return "IDTPRtpRequestDto{" +
                "amount=" + amount +
                ", idtpUserName='" + idtpUserName + '\'' +
                ", requestID='" + requestID + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", idtpIdentifier='" + (idtpIdentifier == null ? null : "****") + '\'' +
                '}';
    }
}
