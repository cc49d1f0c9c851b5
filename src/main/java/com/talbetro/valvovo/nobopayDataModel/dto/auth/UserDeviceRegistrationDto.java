/*
 * Ties a mobile number to a device, identified by deviceId and uuid, together with an OTP. Jackson
 * uses the no-argument constructor and the setters, binding keys by property name and skipping
 * unknown ones. Code that builds the object itself can use the three-argument constructor and call
 * setOtp afterwards.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDeviceRegistrationDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String mobileNumber;
    private String otp;
    private String uuid;
    private String deviceId;

    @Override
    public String toString()
    {
        final MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper( this );

        toStringHelper.add( "mobileNumber" , this.mobileNumber );
        toStringHelper.add( "otp" , this.otp );
        toStringHelper.add( "deviceId" , this.deviceId );
        toStringHelper.add( "uuid" , this.uuid );

        return toStringHelper.toString();

    }

    /**
     * Jackson needs this empty constructor to create the instance before calling setters, because
     * another constructor is declared.
     */
    public UserDeviceRegistrationDto()
    {

    }

    /**
     * Leaves otp null; call setOtp to fill it.
     */
    public UserDeviceRegistrationDto( final String mobileNumber , final String deviceId , final String uuid )
    {
        this.mobileNumber = mobileNumber;
        this.deviceId = deviceId;
        this.uuid = uuid;
    }

    public String getDeviceId()
    {
        return this.deviceId;
    }

    public String getMobileNumber()
    {
        return this.mobileNumber;
    }

    public String getOtp()
    {
        return this.otp;
    }

    public String getUuid()
    {
        return this.uuid;
    }

    public void setDeviceId( final String deviceId )
    {
        this.deviceId = deviceId;
    }

    public void setMobileNumber( final String mobileNumber )
    {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp( final String otp )
    {
        this.otp = otp;
    }

    public void setUuid( final String uuid )
    {
        this.uuid = uuid;
    }
}
