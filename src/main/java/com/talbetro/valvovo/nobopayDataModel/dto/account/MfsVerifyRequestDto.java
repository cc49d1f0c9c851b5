/*
 * Carries the data for verifying a mobile financial service wallet from a device: the app type,
 * device id, device type, wallet number and a uuid. Jackson maps device_id, device_type and
 * mfs_wallet_no from snake_case JSON names, while appType and uuid are matched by their own names.
 * There are no validation annotations, so any field may arrive null.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AppType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.DeviceType;

import java.io.Serializable;

public class MfsVerifyRequestDto implements Serializable {

	private EnumConstant.AppType appType;

	@JsonProperty(value = "device_id")
	private String deviceId;

	/**
	 * The field is typed as EnumConstant.DeviceType, so the JSON value must name one of its
	 * constants to be read into it.
	 */
	@JsonProperty(value = "device_type")
	private EnumConstant.DeviceType deviceType;

	@JsonProperty(value = "mfs_wallet_no")
	private String mfsWalletNo;

	private String uuid;

	public EnumConstant.AppType getAppType() {
		return appType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public EnumConstant.DeviceType getDeviceType() {
		return deviceType;
	}

	public String getMfsWalletNo() {
		return mfsWalletNo;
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

	public void setMfsWalletNo(String mfsWalletNo) {
		this.mfsWalletNo = mfsWalletNo;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
