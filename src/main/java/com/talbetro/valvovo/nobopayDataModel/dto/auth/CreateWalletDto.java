/*
 * Carries the name, PIN, role, mobile number, device id and uuid needed to open a wallet after
 * registration. Every field is a String, and unset fields stay null. Jackson ignores any extra
 * fields in the JSON.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Request that creates the wallet of a newly registered user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateWalletDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Kept as a String so that a PIN such as "0123" keeps its leading zero and still matches the
     * four-digit PIN pattern.
     */
    private String pin;
    private String role;
    private String mobileNumber;
    private String deviceId;
    private String uuid;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPin() { return pin; }
    public void setPin(String pin) { this.pin = pin; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public String getMobileNumber() { return mobileNumber; }
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
}
