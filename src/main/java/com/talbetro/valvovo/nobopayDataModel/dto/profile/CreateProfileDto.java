/*
 * Input for creating a user profile: user id, name, mobile number, device id, a UUID string and a
 * business-user flag. Unknown JSON properties are ignored. The type only stores values and logs
 * them through toString, without checking any of them.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateProfileDto implements Serializable {

	/**
	 * Includes every field, so the mobile number, device id and UUID all appear wherever this
	 * object is logged.
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
			.add("userId", userId)
			.add("name", name)
			.add("mobileNumber", mobileNumber)
			.add("isBizUser", isBizUser)
			.add("deviceId", deviceId)
			.add("uuid", uuid)
			.toString();
	}

	private static final long serialVersionUID = 1L;

	private int userId;
	private String name;
	private String mobileNumber;
	private String deviceId;
	private String uuid;
	/**
	 * The accessors are isBizUser and setBizUser. Jackson's default bean naming therefore exposes
	 * this field as bizUser, not isBizUser. It defaults to false when the property is absent.
	 */
	private boolean isBizUser;

	public String getDeviceId() {
		return deviceId;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getName() {
		return name;
	}

	public int getUserId() {
		return userId;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isBizUser() {
		return isBizUser;
	}

	public void setBizUser(boolean isBizUser) {
		this.isBizUser = isBizUser;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
