/*
 * Holds an error reply with a numeric code, a message and a map of error texts keyed by name.
 * Unknown JSON keys are skipped when it is read, and toString prints all three fields through
 * Guava's helper.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.error;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorDto implements Serializable {
	private static final long serialVersionUID = 1L;

	public int code;
	public String message;
	public Map<String, String> errors;

	@Override
	public String toString() {
		// Output takes the form ErrorDto{code=400, message=..., errors={...}}, and a null field
		// prints as null.
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("code", code);
		helper.add("message", message);
		helper.add("errors", errors);
		return helper.toString();
	}

	public int getCode() {
		return code;
	}

	public Map<String, String> getErrors() {
		return errors;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setErrors(Map<String, String> errors) {
		this.errors = errors;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
