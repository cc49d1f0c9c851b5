/*
 * Carries the common fields of a request-to-pay reply read from JSON. Each field is bound to a
 * camelCase key that differs from its Java name, such as idtpReferenceNo into referenceID and
 * status into rtpStatus. IDTPRtpResponseDto and RtpListResponseDto extend it, and keys with no
 * matching field are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseRtpResponseDto implements Serializable {
    @JsonProperty("npUserVid")
    public String customerID;
    @JsonProperty("idtpReferenceNo")
    public String referenceID;
    /**
     * A double holds a value such as 0.1 as the nearest binary fraction, unlike the BigDecimal
     * amount in IdtpTxnRequestDto.
     */
    @JsonProperty("amount")
    public double amount;
    @JsonProperty("remoteIdtpVid")
    public String remoteVID;
    @JsonProperty("status")
    public String rtpStatus;
    @JsonProperty("txnRequestType")
    public String requestType;

    /**
     * The id key lands here as a String, while IDTPStatusResponseDto reads its own id key as an
     * int.
     */
    @JsonProperty("id")
    public String idtpID;

    public double getAmount() {
        return amount;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getIdtpID() {
        return idtpID;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public String getRemoteVID() {
        return remoteVID;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRtpStatus() {
        return rtpStatus;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setIdtpID(String idtpID) {
        this.idtpID = idtpID;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public void setRemoteVID(String remoteVID) {
        this.remoteVID = remoteVID;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRtpStatus(String rtpStatus) {
        this.rtpStatus = rtpStatus;
    }
}
