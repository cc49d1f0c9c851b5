/*
 * Carries the details a client sends when it starts a registration: a mobile number, a display
 * name, the device and app kind as enum values, and two device identifiers. Jackson fills the
 * object through its setters. It maps snake_case keys such as mobile_number and device_id onto the
 * annotated fields and skips any key it does not recognise. toString produces a line for logging.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegistrationAttemptDto implements Serializable
{
    /**
     * A fixed version id, so Java serialization of this class stays readable across rebuilds as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;


    @JsonProperty ( "mobile_number" )
    private String mobileNumber;

    private String name;

    @JsonProperty ( "device_type" )
    private EnumConstant.DeviceType deviceType;

    /**
     * Must name a constant of EnumConstant.AppType; under default mapper settings, Jackson rejects
     * a string it cannot map to the enum.
     */
    @JsonProperty ( "app_type" )
    private EnumConstant.AppType appType;

    private String uuid;

    @JsonProperty ( "device_id" )
    private String deviceId;

    @Override
    public String toString()
    {
        // The built string names the class and five of its fields; appType is not among them.
        final MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper( this );

        toStringHelper.add( "mobileNumber" , this.mobileNumber );
        toStringHelper.add( "name" , this.name );
        toStringHelper.add( "deviceType" , this.deviceType );
        toStringHelper.add( "uuid" , this.uuid );
        toStringHelper.add( "deviceId" , this.deviceId );

        return toStringHelper.toString();

    }

    public EnumConstant.AppType getAppType()
    {
        return this.appType;
    }

    public String getDeviceId()
    {
        return this.deviceId;
    }

    public EnumConstant.DeviceType getDeviceType()
    {
        return this.deviceType;
    }

    public String getMobileNumber()
    {
        return this.mobileNumber;
    }

    public String getName()
    {
        return this.name;
    }

    public String getUuid()
    {
        return this.uuid;
    }

    public void setAppType( final EnumConstant.AppType appType )
    {
        this.appType = appType;
    }

    public void setDeviceId( final String deviceId )
    {
        this.deviceId = deviceId;
    }

    public void setDeviceType( final EnumConstant.DeviceType deviceType )
    {
        this.deviceType = deviceType;
    }

    public void setMobileNumber( final String mobileNumber )
    {
        this.mobileNumber = mobileNumber;
    }

    public void setName( final String name )
    {
        this.name = name;
    }

    public void setUuid( final String uuid )
    {
        this.uuid = uuid;
    }
}
