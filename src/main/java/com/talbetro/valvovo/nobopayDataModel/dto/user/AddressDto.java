/*
 * Carries one address: a text line, a district, an optional thana, a post code and an address
 * type. Its Bean Validation constraints take effect only when a validator runs on the object.
 * Unknown JSON keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.AddressType;

import java.io.Serializable;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressDto implements Serializable {

    private static final long serialVersionUID = 1L;
    @NotNull
    @Size
    private String addressLine;
    @Min(1)
    private int districtId;
    @Size
    private String postCode;
    @NotNull
    private BackendEnum.AddressType type;
    @Min(1)
    private Integer thanaId;

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("addressLine", addressLine);
        helper.add("districtId", districtId);
        helper.add("postCode", postCode);
        helper.add("type", type);
        helper.add("thanaId", thanaId);
        return helper.toString();
    }

    public String getAddressLine() {
        return addressLine;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getPostCode() {
        return postCode;
    }

    public Integer getThanaId() {
        return thanaId;
    }

    public BackendEnum.AddressType getType() {
        return type;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setThanaId(Integer thanaId) {
        this.thanaId = thanaId;
    }

    public void setType(BackendEnum.AddressType type) {
        this.type = type;
    }
}
