/*
 * A short identity of a biller (code, name and wallet), read from the "biller" object inside
 * BillerResponseDto. Keys bind by property name, and extra keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.biller;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BillerInfoDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    /**
     * No format is checked here, so any string or null is kept.
     */
    private String wallet;

    public String getCode()
    {
        return this.code;
    }

    public String getName()
    {
        return this.name;
    }

    public String getWallet()
    {
        return this.wallet;
    }

    public void setCode( final String code )
    {
        this.code = code;
    }

    public void setName( final String name )
    {
        this.name = name;
    }

    public void setWallet( final String wallet )
    {
        this.wallet = wallet;
    }
}
