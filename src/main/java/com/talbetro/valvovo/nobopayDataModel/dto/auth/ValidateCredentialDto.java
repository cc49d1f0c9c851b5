/*
 * Carries a payment amount and a wallet number together with a PIN, a fingerprint flag and a
 * fingerprint signature. Bean Validation constraints bound the amount and the PIN format when a
 * validator runs. Unknown JSON keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ValidateCredentialDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    @DecimalMin("0")
    @NotNull
    private BigDecimal amount;

    @JsonProperty ( "wallet_no" )
    @NotNull
    @Size
    private String walletNo;

    /**
     * Defaults to false, so a request without finger_print_txn is read as false.
     */
    @JsonProperty ( "finger_print_txn" )
    private boolean fingerPrintTxn = false;

    @JsonProperty ( "fp_signature" )
    private String fpSignature;

    @Digits(integer = 4, fraction = 0)
    @Size
    private String pin;

    @Override
    public String toString()
    {
        // The output holds walletNo, amount and the fingerprint flag; pin and fpSignature are not
        // written.
        final MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper( this );

        toStringHelper.add( "walletNo" , this.walletNo );
        toStringHelper.add( "amount" , this.amount );
        toStringHelper.add( "fingerPrintTxn" , this.fingerPrintTxn );


        return toStringHelper.toString();

    }

    public BigDecimal getAmount()
    {
        return this.amount;
    }

    public String getFpSignature()
    {
        return this.fpSignature;
    }

    public String getPin()
    {
        return this.pin;
    }

    public String getWalletNo()
    {
        return this.walletNo;
    }

    public boolean isFingerPrintTxn()
    {
        return this.fingerPrintTxn;
    }

    public void setAmount( final BigDecimal amount )
    {
        this.amount = amount;
    }

    public void setFingerPrintTxn( final boolean fingerPrintTxn )
    {
        this.fingerPrintTxn = fingerPrintTxn;
    }

    public void setFpSignature( final String fpSignature )
    {
        this.fpSignature = fpSignature;
    }

    public void setPin( final String pin )
    {
        this.pin = pin;
    }

    public void setWalletNo( final String walletNo )
    {
        this.walletNo = walletNo;
    }
}
