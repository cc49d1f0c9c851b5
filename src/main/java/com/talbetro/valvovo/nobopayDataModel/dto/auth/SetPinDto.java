/*
 * Request for setting a new PIN on a wallet, with a device uuid. Bean Validation checks the wallet
 * number and PIN against patterns held in CommonConstant.ValidationRegex. Values come in through
 * the three-argument constructor or the setters.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.talbetro.valvovo.nobopayDataModel.constant.CommonConstant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SetPinDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    @JsonProperty ( "wallet_no" )
    @Pattern(regexp = CommonConstant.ValidationRegex.MOBILE_NUMBER)
    private String walletNo;

    @JsonProperty ( "new_pin" )
    @Pattern(regexp = CommonConstant.ValidationRegex.PIN)
    private String newPin;

    @Size
    private String uuid;

    public SetPinDto( final String walletNo , final String newPin , final String uuid )
    {
        this.walletNo = walletNo;
        this.newPin = newPin;
        this.uuid = uuid;
    }

    public String getNewPin()
    {
        return this.newPin;
    }

    public String getUuid()
    {
        return this.uuid;
    }

    public String getWalletNo()
    {
        return this.walletNo;
    }

    public void setNewPin( final String newPin )
    {
        this.newPin = newPin;
    }

    public void setUuid( final String uuid )
    {
        this.uuid = uuid;
    }

    public void setWalletNo( final String walletNo )
    {
        this.walletNo = walletNo;
    }
}
