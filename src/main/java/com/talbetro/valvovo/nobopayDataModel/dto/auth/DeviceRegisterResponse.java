/*
 * Response to a device registration that carries OTP length, expiry and retry intervals, and a
 * message. The fields are public and also have getters and setters. The ints read as 0 when their
 * keys are absent.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DeviceRegisterResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public int expireSeconds;

	public String message;

	public int otpLength;

	public int retrySeconds;

	public int getExpireSeconds() {

		return this.expireSeconds;

	}

	public String getMessage() {

		return this.message;

	}

	public int getOtpLength() {

		return this.otpLength;

	}

	public int getRetrySeconds() {

		return this.retrySeconds;

	}

	public void setExpireSeconds(final int expireSeconds) {

		this.expireSeconds = expireSeconds;

	}

	public void setMessage(final String message) {

		this.message = message;

	}

	public void setOtpLength(final int otpLength) {

		this.otpLength = otpLength;

	}

	public void setRetrySeconds(final int retrySeconds) {

		this.retrySeconds = retrySeconds;

	}

}
