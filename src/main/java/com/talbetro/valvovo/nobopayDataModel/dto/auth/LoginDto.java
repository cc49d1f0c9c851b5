/*
 * Login request that names the user by mobile number and password and the client by device id,
 * device type, app type and uuid. Annotated fields use snake_case keys. There are no validation
 * annotations, so missing fields arrive as null.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LoginDto implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("app_type")
	private EnumConstant.AppType appType;

	@JsonProperty("device_id")
	private String deviceId;

	@JsonProperty("device_type")
	private EnumConstant.DeviceType deviceType;

	@JsonProperty("mobile_number")
	private String mobileNumber;

	/**
	 * Uses the plain key password. It can be read through getPassword but is kept out of toString.
	 */
	private String password;

	private String uuid;

	/**
	 * Prints mobile number, device id, uuid, device type and app type, in that order. The password
	 * is left out, so logged requests do not show it.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("mobileNumber", mobileNumber);
		helper.add("deviceId", deviceId);
		helper.add("uuid", uuid);
		helper.add("deviceType", deviceType);
		helper.add("appType", appType);
		return helper.toString();
	}

	public EnumConstant.AppType getAppType() {
		return appType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public EnumConstant.DeviceType getDeviceType() {
		return deviceType;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getPassword() {
		return password;
	}

	public String getUuid() {
		return uuid;
	}

	public void setAppType(EnumConstant.AppType appType) {
		this.appType = appType;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(EnumConstant.DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}


}
