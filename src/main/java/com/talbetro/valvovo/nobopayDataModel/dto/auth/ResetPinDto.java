/*
 * Request body for resetting a wallet PIN with a one-time code. wallet_no and new_pin come from
 * snake_case keys, otp comes from its own name, and unknown keys are dropped.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResetPinDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    @JsonProperty ( "wallet_no" )
    private String walletNo;

    /**
     * A plain string with no validation annotation, so any value, including empty or null, reaches
     * the caller as sent.
     */
    private String otp;

    @JsonProperty ( "new_pin" )
    private String newPin;

    @Override
    public String toString()
    {
        // The output holds walletNo and otp; newPin is not written.
        final MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper( this );

        toStringHelper.add( "walletNo" , this.walletNo );
        toStringHelper.add( "otp" , this.otp );

        return toStringHelper.toString();

    }

    public String getNewPin()
    {
        return this.newPin;
    }

    public String getOtp()
    {
        return this.otp;
    }

    public String getWalletNo()
    {
        return this.walletNo;
    }

    public void setNewPin( final String newPin )
    {
        this.newPin = newPin;
    }

    public void setOtp( final String otp )
    {
        this.otp = otp;
    }

    public void setWalletNo( final String walletNo )
    {
        this.walletNo = walletNo;
    }
}
