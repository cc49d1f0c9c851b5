/*
 * Request body that carries a single event-message status, which is the only field.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * Extra JSON properties are ignored rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateAllMessageDto implements Serializable {

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
			.add("status", status)
			.toString();
	}

	private static final long serialVersionUID = 1L;
	/**
	 * When the DTO goes through Bean Validation, a missing or null status is rejected.
	 */
	@NotNull
	private EnumConstant.EventMessageStatus status;

	public EnumConstant.EventMessageStatus getStatus() {
		return status;
	}

	public void setStatus(EnumConstant.EventMessageStatus status) {
		this.status = status;
	}
	
}
