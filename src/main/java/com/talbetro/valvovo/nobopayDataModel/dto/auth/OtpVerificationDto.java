/*
 * Request to verify an OTP, carrying a mobile number, the OTP code and its OTP type. The JSON keys
 * are mobile_number and otp_type, and otp keeps its field name.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class OtpVerificationDto implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("mobile_number")
	private String mobileNumber;

	private String otp;

	@JsonProperty("otp_type")
	private EnumConstant.OtpType otpType;

	/**
	 * Unlike the login requests, this toString prints the OTP value itself along with the mobile
	 * number and OTP type.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("mobileNumber", mobileNumber);
		helper.add("otp", otp);
		helper.add("otpType", otpType);
		return helper.toString();
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getOtp() {
		return otp;
	}

	public EnumConstant.OtpType getOtpType() {
		return otpType;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public void setOtpType(EnumConstant.OtpType otpType) {
		this.otpType = otpType;
	}
}
