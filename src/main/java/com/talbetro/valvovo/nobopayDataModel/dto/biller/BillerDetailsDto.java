/*
 * Describes one biller: a numeric id, a code, a display name, a wallet, a logo address and whether
 * it is a school biller. With no @JsonProperty, Jackson binds keys by bean property name, and
 * toString writes all six fields.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.biller;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BillerDetailsDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so when the key is missing it stays 0 instead of null.
     */
    private int billerId;

    private String billerCode;

    private String billerName;

    private String billerWallet;

    private String logoUrl;

    /**
     * A primitive boolean read through isSchoolBiller, so Jackson's property name is schoolBiller;
     * it stays false when the key is absent.
     */
    private boolean schoolBiller;

    @Override
    public String toString()
    {
        // Writes the fields in the order added, including nulls. A fresh object prints as
        // BillerDetailsDto{billerId=0, billerCode=null, billerName=null, billerWallet=null,
        // logoUrl=null, schoolBiller=false}.
        final MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper( this );

        toStringHelper.add( "billerId" , this.billerId );
        toStringHelper.add( "billerCode" , this.billerCode );
        toStringHelper.add( "billerName" , this.billerName );
        toStringHelper.add( "billerWallet" , this.billerWallet );
        toStringHelper.add( "logoUrl" , this.logoUrl );
        toStringHelper.add( "schoolBiller" , this.schoolBiller );

        return toStringHelper.toString();

    }

    public String getBillerCode()
    {
        return this.billerCode;
    }

    public int getBillerId()
    {
        return this.billerId;
    }

    public String getBillerName()
    {
        return this.billerName;
    }

    public String getBillerWallet()
    {
        return this.billerWallet;
    }

    public String getLogoUrl()
    {
        return this.logoUrl;
    }

    public boolean isSchoolBiller()
    {
        return this.schoolBiller;
    }

    public void setBillerCode( final String billerCode )
    {
        this.billerCode = billerCode;
    }

    public void setBillerId( final int billerId )
    {
        this.billerId = billerId;
    }

    public void setBillerName( final String billerName )
    {
        this.billerName = billerName;
    }

    public void setBillerWallet( final String billerWallet )
    {
        this.billerWallet = billerWallet;
    }

    public void setLogoUrl( final String logoUrl )
    {
        this.logoUrl = logoUrl;
    }

    public void setSchoolBiller( final boolean schoolBiller )
    {
        this.schoolBiller = schoolBiller;
    }

}
