/*
 * Serializable request body for QrApiService.createMerchantQr. It holds five string fields with
 * plain getters and setters, and every field is null until set. Because of the Jackson annotation,
 * unknown JSON properties are skipped during deserialization instead of causing a failure.
 * toString prints each field for logging.
 */
package com.talbetro.valvovo.appgatewayClient.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantQrRequestDto implements Serializable {
    /**
     * A fixed version keeps Java serialization of this class compatible as long as the value is
     * left unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String wallet;
    private String categoryCode;
    private String name;
    private String city;
    private String mobileNo;

    /**
     * Static accessor that returns the serialization version constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCity() {
        return city;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getWallet() {
        return wallet;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    /**
     * Includes every field, mobile number included, and prints a null field as the text null.
     */
    @Override
    public String toString() {
        return "MerchantQrRequestDto{" +
                "wallet='" + wallet + '\'' +
                ", categoryCode='" + categoryCode + '\'' +
                ", name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                '}';
    }
}
