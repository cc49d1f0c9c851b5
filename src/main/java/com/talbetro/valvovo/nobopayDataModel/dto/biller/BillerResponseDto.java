/*
 * A reply describing a biller and the input form for it: the biller identity under "biller", the
 * field definitions under "fields", and two flags. Both flags are primitive, so they read false
 * when missing.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.biller;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BillerResponseDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    @JsonProperty ( "biller" )
    private BillerInfoDto billerInfoDto;

    private boolean schoolPayee;
    /**
     * Bound by its bean name, callExternalForDue, through the is-prefixed getter.
     */
    private boolean callExternalForDue;

    /**
     * Stays null, not empty, when "fields" is absent, so a caller iterating it needs a null check.
     */
    @JsonProperty ( "fields" )
    private List<BillerUiDto> billerUiDtos;

    public BillerInfoDto getBillerInfoDto()
    {
        return this.billerInfoDto;
    }

    public List<BillerUiDto> getBillerUiDtos()
    {
        return this.billerUiDtos;
    }

    public boolean isCallExternalForDue()
    {
        return this.callExternalForDue;
    }

    public boolean isSchoolPayee()
    {
        return this.schoolPayee;
    }

    public void setBillerInfoDto( final BillerInfoDto billerInfoDto )
    {
        this.billerInfoDto = billerInfoDto;
    }

    public void setBillerUiDtos( final List<BillerUiDto> billerUiDtos )
    {
        this.billerUiDtos = billerUiDtos;
    }

    public void setCallExternalForDue( final boolean callExternalForDue )
    {
        this.callExternalForDue = callExternalForDue;
    }

    public void setSchoolPayee( final boolean schoolPayee )
    {
        this.schoolPayee = schoolPayee;
    }
}
