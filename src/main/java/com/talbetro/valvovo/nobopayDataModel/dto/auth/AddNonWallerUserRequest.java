/*
 * Request to add a non-wallet user. It holds the username and password kept by
 * NonWalletLoginRequest, a confirm-password copy and a required role, and bean-validation
 * constraints apply to each of them.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class AddNonWallerUserRequest extends NonWalletLoginRequest {
	// takes the password already set by the superclass constructor
	@NotBlank
	private String confirmPassword = super.getPassword();
	@NotNull
	private BackendEnum.UserRole role;

	/**
	 * Field initializers run after super(), so with this constructor confirmPassword is copied
	 * from a password that is still null. A later setPassword call does not update the copy.
	 */
	public AddNonWallerUserRequest() {

		super();

	}

	public AddNonWallerUserRequest(final String username, final String password, final BackendEnum.UserRole role) {

		super(username, password);

		this.role = role;

	}


	public String getConfirmPassword() {

		return this.confirmPassword;

	}

	public BackendEnum.UserRole getRole() {

		return this.role;

	}

	public void setRole(final BackendEnum.UserRole role) {

		this.role = role;

	}

}
