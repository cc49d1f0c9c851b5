/*
 * Request for a bill enquiry: which biller and biller wallet to ask, plus a free-form map of
 * string fields sent as body. BillerPaymentDto extends this class and writes extra entries into
 * the same map.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.biller;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BillerEnquireDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until it is set or read from JSON; the entries of the JSON object are copied in
     * as sent.
     */
    private HashMap<String , String> body;

    @JsonProperty ( "biller_wallet" )
    private String billerWallet;

    private String biller;

    public String getBiller()
    {
        return this.biller;
    }

    public String getBillerWallet()
    {
        return this.billerWallet;
    }

    public HashMap<String , String> getBody()
    {
        return this.body;
    }

    public void setBiller( final String biller )
    {
        this.biller = biller;
    }

    public void setBillerWallet( final String billerWallet )
    {
        this.billerWallet = billerWallet;
    }

    public void setBody( final HashMap<String , String> body )
    {
        this.body = body;
    }
}
