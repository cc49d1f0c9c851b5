package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Reply of the token refresh call: the new access and refresh tokens and the lifetime in seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetNewTokenResponseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private String refreshToken;
    /**
     * A missing field leaves 0. A value of 3600 means the token lasts one hour.
     */
    private long expiresIn;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
    public long getExpiresIn() { return expiresIn; }
    public void setExpiresIn(long expiresIn) { this.expiresIn = expiresIn; }
}
