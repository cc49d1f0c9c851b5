/*
 * Serves as the base request for the NID steps: the ID number, its type and a request id, each a
 * String under the JSON key of the same name. NidFrontRequestDto and NidBackRequestDto extend it
 * with one photo field each.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.registration_model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class NidRequestDto implements Serializable {
    private static final long serialVersionUID = 1L;
    @JsonProperty("nidNo")
    private String nidNo;
    @JsonProperty("nidType")
    private String nidType;
    @JsonProperty("requestId")
    private String requestId;

    public String getNidNo() {
        return nidNo;
    }

    public String getNidType() {
        return nidType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setNidNo(String nidNo) {
        this.nidNo = nidNo;
    }

    public void setNidType(String nidType) {
        this.nidType = nidType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
