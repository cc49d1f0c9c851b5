/*
 * Extends the base reply with a request id and its own customerID field, which hides the inherited
 * one.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IDTPRtpResponseDto extends BaseRtpResponseDto {

	@JsonProperty("npUserVid")
	public String customerID;

	@JsonProperty("requestId")
	public String requestID;

	/**
	 * This getter and the setter below read and write the subclass field, so they leave the
	 * inherited customerID unchanged.
	 */
	@Override
	public String getCustomerID() {
		return customerID;
	}

	public String getRequestID() {
		return requestID;
	}

	@Override
	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}
}
