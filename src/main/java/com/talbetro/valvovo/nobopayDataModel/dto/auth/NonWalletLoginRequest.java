/*
 * Login request for non-wallet users. It carries a username and password that bean validation
 * requires to be non-blank, plus an optional user type read from the user_type key.
 * AddNonWallerUserRequest extends this class and copies the password during its own construction,
 * so only the two-argument constructor gives that copy a value.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NonWalletLoginRequest implements Serializable {


	private static final long serialVersionUID = 1L;

	@NotBlank
	private String password;
	/**
	 * The JSON key is user_type though the Java property is loginType. It has no constraint, so it
	 * may be null.
	 */
	@JsonProperty("user_type")
	private EnumConstant.UserType loginType;

	@NotBlank
	private String username;

		public NonWalletLoginRequest() {

		}

		public NonWalletLoginRequest(final String username, final String password) {

			this.username = username;
			this.password = password;

		}

	/**
	 * Prints only the username; the password and login type are left out.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("username", username);
		return helper.toString();
	}

		public EnumConstant.UserType getLoginType() {
			return loginType;
		}

		public String getPassword() {

			return this.password;

		}

		public String getUsername() {

			return this.username;

		}

		public void setLoginType(EnumConstant.UserType loginType) {
			this.loginType = loginType;
		}

		public void setPassword(final String password) {

			this.password = password;

		}

		public void setUsername(final String username) {

			this.username = username;

		}

}
