/*
 * Describes one postal address of a user. It holds the address text, its type, and an area and
 * district, each given as both an id and a name. Jackson builds it through the no-argument
 * constructor and setters. Code can instead fill every field at once with the eight-argument
 * constructor. The class keeps no link between an id and its name, so callers must set each pair
 * consistently themselves.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.AddressType;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAddressDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String addressLine;
    private BackendEnum.AddressType addressType;
    /**
     * The district and area ids are boxed Integers, so they can be null when unknown. id is a
     * primitive int and defaults to 0 when not set.
     */
    private Integer districtId;
    private String districtName;
    private int id;
    private String postCode;
    private Integer thanaId;
    private String thanaName;

    /**
     * Fields print in the order id, line, post code, type, area pair, district pair. Null values
     * appear as null.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("addressLine", addressLine)
                .add("postCode", postCode)
                .add("addressType", addressType)
                .add("thanaId", thanaId)
                .add("thanaName", thanaName)
                .add("districtId", districtId)
                .add("districtName", districtName)
                .toString();
    }

    /**
     * Jackson needs this no-argument constructor to create the object before it calls the setters.
     * Removing it breaks deserialization unless another creator is declared.
     */
    public UserAddressDto() {
    }

    /**
     * The parameter order differs from the field order: the area id and name come before the
     * district id and name. Swapping thanaId and districtId still compiles because both are
     * Integer. For example, in new UserAddressDto(5, "Road 1", "1207", t, 12, "A", 3, "B"), 12
     * becomes thanaId and 3 becomes districtId.
     */
    public UserAddressDto(int id, String addressLine, String postCode,
                          BackendEnum.AddressType addressType, Integer thanaId, String thanaName, Integer districtId, String districtName) {

        this.id = id;
        this.addressLine = addressLine;
        this.postCode = postCode;
        this.addressType = addressType;

        this.thanaId = thanaId;
        this.thanaName = thanaName;
        this.districtId = districtId;
        this.districtName = districtName;

    }

    public String getAddressLine() {
        return addressLine;
    }

    public BackendEnum.AddressType getAddressType() {
        return addressType;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getId() {
        return id;
    }

    public String getPostCode() {
        return postCode;
    }

    public Integer getThanaId() {
        return thanaId;
    }

    public String getThanaName() {
        return thanaName;
    }

    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setAddressType(BackendEnum.AddressType addressType) {
        this.addressType = addressType;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setThanaId(Integer thanaId) {
        this.thanaId = thanaId;
    }

    public void setThanaName(String thanaName) {
        this.thanaName = thanaName;
    }
}
