/*
 * Registration request that ties a device uuid to its push token and device type. The JSON keys
 * fcm_token and device_type map onto the camel-case fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.DeviceType;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FcmTokenDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * NotBlank on uuid and fcmToken takes effect only when a Bean Validation run checks this
     * object; the setters accept any value, blank or null.
     */
    @NotBlank
    private String uuid;
    @JsonProperty("fcm_token")
    @NotBlank
    private String fcmToken;
    @JsonProperty("device_type")
    private DeviceType deviceType;

    public DeviceType getDeviceType()
    {
        return deviceType;
    }

    public String getFcmToken()
    {
        return fcmToken;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setDeviceType(DeviceType deviceType)
    {
        this.deviceType = deviceType;
    }

    public void setFcmToken(String fcmToken)
    {
        this.fcmToken = fcmToken;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    /**
     * fcmToken is left out, so logging this object shows the uuid and device type but not the
     * token.
     */
    @Override
    public String toString()
    {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);

        helper.add("uuid", uuid);
        helper.add("deviceType", deviceType);

        return helper.toString();
    }

}
