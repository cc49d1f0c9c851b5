/*
 * Request body for registering a device to a mobile number. It carries the device's id, type, app
 * type and uuid, plus an OTP, an OTP verification code and a password. Annotated fields use
 * snake_case JSON keys, and toString leaves out the password and the verification code.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DeviceRegistrationDto implements Serializable
{
	private static final long serialVersionUID = 1L;
	@JsonProperty("app_type")
	private EnumConstant.AppType appType;
	@JsonProperty("device_id")
	private String deviceId;
	@JsonProperty("device_type")
	private EnumConstant.DeviceType deviceType;
	/**
	 * Read from mobile_number even though the Java property is mobileNo. The annotation renames
	 * the property, so getMobileNo and setMobileNo use the same key.
	 */
	@JsonProperty("mobile_number")
	private String mobileNo;
	/**
	 * otp, password and uuid carry no annotation, so each one's JSON key is its field name.
	 */
	private String otp;
	@JsonProperty("otp_verification_code")
	private String otpVerificationCode;
	private String password;
	private String uuid;
	
	/**
	 * password and otpVerificationCode are left out, so logging this object does not print them.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("mobileNo", mobileNo);
		helper.add("otp", otp);
		helper.add("uuid", uuid);
		helper.add("deviceId", deviceId);
		helper.add("deviceType", deviceType);
		helper.add("appType", appType);
		return helper.toString();
	}
	public EnumConstant.AppType getAppType() {
		return this.appType;
	}
	public String getDeviceId() {
		return this.deviceId;
	}
	public EnumConstant.DeviceType getDeviceType() {
		return this.deviceType;
	}
	public String getMobileNo() {
		return this.mobileNo;
	}
	public String getOtp() {
		return this.otp;
	}
	public String getOtpVerificationCode() {
		return otpVerificationCode;
	}
	public String getPassword() {
		return this.password;
	}
	public String getUuid() {
		return this.uuid;
	}
	public void setAppType(final EnumConstant.AppType appType) {
		this.appType = appType;
	}
	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceType(final EnumConstant.DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setOtp(final String otp) {
		this.otp = otp;
	}

	public void setOtpVerificationCode(final String otpVerificationCode) {
		this.otpVerificationCode = otpVerificationCode;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}
}
