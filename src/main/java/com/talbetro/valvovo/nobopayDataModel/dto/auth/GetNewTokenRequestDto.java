/*
 * Request body that holds the refresh token sent to get a new token, read from the refreshToken
 * JSON key.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.annotation.Nonnull;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GetNewTokenRequestDto implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonProperty("refreshToken")
	@Nonnull
	private String refreshToken;

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
}
