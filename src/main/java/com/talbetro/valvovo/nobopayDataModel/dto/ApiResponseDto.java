/*
 * Wraps a gateway reply as a message plus a payload of whatever type T the caller binds. Jackson
 * skips unknown JSON fields, and data stays null when the reply carries none.
 */
package com.talbetro.valvovo.nobopayDataModel.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Generic reply of the gateway: a message and an optional payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiResponseDto<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
