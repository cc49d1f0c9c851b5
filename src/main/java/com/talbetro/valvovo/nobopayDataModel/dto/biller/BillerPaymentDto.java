/*
 * Extends the enquiry request into a payment. It adds the payer's location, a credential, a
 * fingerprint-authorisation flag and a request id. Two helpers write channel and fromWallet
 * straight into the inherited body map.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.biller;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BillerPaymentDto extends BillerEnquireDto
{
    private static final long serialVersionUID = 1L;
    private LocationDto location;
    @JsonProperty ( "is_fp_auth" )
    private boolean isFpAuth;
    private String credential;
    @JsonProperty ( "request_id" )
    private String requestId;

    public String getCredential()
    {
        return this.credential;
    }

    public LocationDto getLocation()
    {
        return this.location;
    }

    public String getRequestId()
    {
        return this.requestId;
    }

    public boolean isFpAuth()
    {
        return this.isFpAuth;
    }

    /**
     * The body map must already be set; otherwise getBody() returns null and put throws
     * NullPointerException. A later call with the same key replaces the earlier value.
     */
    @JsonIgnore
    public void setChannel( final String value )
    {
        this.getBody().put( "channel" , value );
    }

    public void setCredential( final String credential )
    {
        this.credential = credential;
    }

    public void setFpAuth( final boolean isFpAuth )
    {
        this.isFpAuth = isFpAuth;
    }

    @JsonIgnore
    public void setFromWallet( final String value )
    {
        this.getBody().put( "fromWallet" , value );
    }

    public void setLocation( final LocationDto location )
    {
        this.location = location;
    }

    public void setRequestId( final String requestId )
    {
        this.requestId = requestId;
    }
}
