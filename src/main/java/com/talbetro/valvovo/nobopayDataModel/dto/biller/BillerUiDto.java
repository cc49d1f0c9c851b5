/*
 * Describes one input field of a biller's form, as sent in BillerResponseDto's fields list: id,
 * name, uiType, dataType, length bounds, a mandatory flag, a uiElements list, label, step,
 * enquiryKey and billerConfig. Every field uses a boxed or reference type, so a key missing from
 * the JSON leaves it null rather than 0 or false. Unknown keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.biller;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BillerUiDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    private Integer id;
    private String name;
    private String uiType;
    private String dataType;
    /**
     * Either length bound may be null when the JSON omits it, so unboxing it straight into an int
     * throws NullPointerException.
     */
    private Integer minLength;
    private Integer maxLength;
    /**
     * A Boolean, not a boolean, so getMandatory returns null when the key is absent. A condition
     * such as if (dto.getMandatory()) then throws NullPointerException, while
     * Boolean.TRUE.equals(dto.getMandatory()) treats null as false.
     */
    private Boolean mandatory;
    private List<String> uiElements;
    private String label;
    private String step;
    private String enquiryKey;
    private Integer billerConfig;

    @Override
    public String toString()
    {
        // Only id, name, mandatory and label are written, for example BillerUiDto{id=3, name=null,
        // mandatory=true, label=null}.
        final MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper( this );

        toStringHelper.add( "id" , this.id );
        toStringHelper.add( "name" , this.name );
        toStringHelper.add( "mandatory" , this.mandatory );
        toStringHelper.add( "label" , this.label );

        return toStringHelper.toString();

    }

    public Integer getBillerConfig()
    {
        return this.billerConfig;
    }

    public String getDataType()
    {
        return this.dataType;
    }

    public String getEnquiryKey()
    {
        return this.enquiryKey;
    }

    public Integer getId()
    {
        return this.id;
    }

    public String getLabel()
    {
        return this.label;
    }

    public Boolean getMandatory()
    {
        return this.mandatory;
    }

    public Integer getMaxLength()
    {
        return this.maxLength;
    }

    public Integer getMinLength()
    {
        return this.minLength;
    }

    public String getName()
    {
        return this.name;
    }

    public String getStep()
    {
        return this.step;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getUiElements()
    {
        return this.uiElements;
    }

    public String getUiType()
    {
        return this.uiType;
    }

    public void setBillerConfig( final Integer billerConfig )
    {
        this.billerConfig = billerConfig;
    }

    public void setDataType( final String dataType )
    {
        this.dataType = dataType;
    }

    public void setEnquiryKey( final String enquiryKey )
    {
        this.enquiryKey = enquiryKey;
    }

    public void setId( final Integer id )
    {
        this.id = id;
    }

    public void setLabel( final String label )
    {
        this.label = label;
    }

    public void setMandatory( final Boolean mandatory )
    {
        this.mandatory = mandatory;
    }

    public void setMaxLength( final Integer maxLength )
    {
        this.maxLength = maxLength;
    }

    public void setMinLength( final Integer minLength )
    {
        this.minLength = minLength;
    }

    public void setName( final String name )
    {
        this.name = name;
    }

    public void setStep( final String step )
    {
        this.step = step;
    }

    public void setUiElements( final List<String> uiElements )
    {
        this.uiElements = uiElements;
    }

    public void setUiType( final String uiType )
    {
        this.uiType = uiType;
    }
}
