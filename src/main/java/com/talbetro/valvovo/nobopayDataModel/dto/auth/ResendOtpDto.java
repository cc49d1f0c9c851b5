package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.i_2;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.DeviceType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.OtpType;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResendOtpDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String mobile;
    private OtpType otpType;
    private DeviceType deviceType;

    @Override
    public String toString()
    {
        // All three fields are included in the text; any field added later stays out unless it is
        // added here.
        final i_2.b_2 toStringHelper = i_2.b( this );

        toStringHelper.e( "mobile" , this.mobile );
        toStringHelper.e( "otpType" , this.otpType );
        toStringHelper.e( "deviceType" , this.deviceType );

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
