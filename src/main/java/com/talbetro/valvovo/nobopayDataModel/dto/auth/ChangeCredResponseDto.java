/*
 * Response body that carries the outcome of a credential change as one enum status. Jackson fills
 * it, and unknown JSON properties are skipped instead of failing the read.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ChangeCredResponseDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private EnumConstant.ChangeCredentialsStatus changeCredentialsStatus;

	public EnumConstant.ChangeCredentialsStatus getChangeCredentialsStatus() {
		return changeCredentialsStatus;
	}

	public void setChangeCredentialsStatus(EnumConstant.ChangeCredentialsStatus changeCredentialsStatus) {
		this.changeCredentialsStatus = changeCredentialsStatus;
	}

	/**
	 * Renders as ChangeCredResponseDto{changeCredentialsStatus=...} through Guava's helper, which
	 * prints a null status as null.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("changeCredentialsStatus", changeCredentialsStatus);
		return helper.toString();
	}
}
