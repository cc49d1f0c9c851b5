/*
 * Request for an OTP to a mobile number that names the OTP type and the requesting device by id,
 * type and uuid. The uuid JSON key maps to the deviceUuid property, and the other annotated fields
 * use snake_case keys. The mobile field keeps its own name as its key.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class OtpDto implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("device_id")
    private String deviceId;

    @JsonProperty("device_type")
    private EnumConstant.DeviceType deviceType;

    /**
     * Binds the key uuid to deviceUuid, so getDeviceUuid and setDeviceUuid use the same JSON name.
     */
    @JsonProperty("uuid")
    private String deviceUuid;

    /**
     * Has no annotation, so the JSON key is mobile, not the mobile_number key used by the other
     * request classes here.
     */
    private String mobile;

    @JsonProperty("otp_type")
    private EnumConstant.OtpType otpType;

    /**
     * Prints every field: mobile, OTP type, device type, device uuid and device id.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("mobile", mobile);
        helper.add("otpType", otpType);
        helper.add("deviceType", deviceType);
        helper.add("deviceUuid", deviceUuid);
        helper.add("deviceId", deviceId);
        return helper.toString();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public EnumConstant.DeviceType getDeviceType() {
        return deviceType;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getMobile() {
        return mobile;
    }

    public EnumConstant.OtpType getOtpType() {
        return otpType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(EnumConstant.DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtpType(EnumConstant.OtpType otpType) {
        this.otpType = otpType;
    }


}
