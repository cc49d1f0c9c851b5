/*
 * Reply to device registration, holding only the server's message text; other fields are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceRegistrationResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
