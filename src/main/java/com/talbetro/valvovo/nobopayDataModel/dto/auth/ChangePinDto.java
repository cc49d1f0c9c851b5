/*
 * Request body for changing a PIN, read from the JSON keys new_pin and old_pin. There are no
 * validation annotations, so a missing key leaves its field null.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ChangePinDto implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonProperty("new_pin")
	private String newPin;
	@JsonProperty("old_pin")
	private String oldPin;

	public String getNewPin() {
		return this.newPin;
	}

	public String getOldPin() {
		return this.oldPin;
	}

	public void setNewPin(final String newPin) {

		this.newPin = newPin;

	}

	public void setOldPin(final String oldPin) {

		this.oldPin = oldPin;

	}

}
