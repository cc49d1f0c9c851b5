/*
 * Request body for sending an OTP again, giving the mobile number, which kind of OTP to resend and
 * the device kind. No field has @JsonProperty, so Jackson binds each key by its bean property name
 * (mobile, otpType, deviceType), and unknown keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.DeviceType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.OtpType;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResendOtpDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String mobile;
    /**
     * Holds an EnumConstant.OtpType constant; a missing key leaves it null.
     */
    private OtpType otpType;
    private DeviceType deviceType;

    @Override
    public String toString()
    {
        // All three fields appear in the output, so the log line shows the whole request.
        final MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper( this );

        toStringHelper.add( "mobile" , this.mobile );
        toStringHelper.add( "otpType" , this.otpType );
        toStringHelper.add( "deviceType" , this.deviceType );

        return toStringHelper.toString();

    }

    public DeviceType getDeviceType()
    {
        return this.deviceType;
    }

    public String getMobile()
    {
        return this.mobile;
    }

    public OtpType getOtpType()
    {
        return this.otpType;
    }

    public void setDeviceType( final DeviceType deviceType )
    {
        this.deviceType = deviceType;
    }

    public void setMobile( final String mobile )
    {
        this.mobile = mobile;
    }

    public void setOtpType( final OtpType otpType )
    {
        this.otpType = otpType;
    }
}
