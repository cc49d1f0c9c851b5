/*
 * Request to create a user from a mobile number, a display name, a role, and an optional OTP and
 * biller code. Constraints apply to the first three. The role can be given as an enum value or as
 * a string, and setRole matches a string to a user type.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CreateUserByBpDto implements Serializable {
	private static final long serialVersionUID = 1L;

	@Pattern(regexp="01\\d{9}", message = "please enter a valid mobile number.")
	@NotNull
	private String mobileNumber;

	private String otp;
	
	@NotNull
	private EnumConstant.UserType role;

	@NotBlank
	private String name;
	
	private String billerCode;
	
	// accepts either the enum itself or its name / user type string
	public void setRole(Object o) {
		if (o instanceof EnumConstant.UserType) {
			role = (EnumConstant.UserType) o;
		} else {
			// Any argument that is neither a UserType nor a String fails this cast with a
			// ClassCastException.
			String roleStr = (String) o;
			EnumConstant.UserType[] values = EnumConstant.UserType.values();
			// Checks each constant in declaration order, first against its enum name and then
			// against its getUserType string. The first constant that matches either one wins, and
			// both comparisons are case-sensitive.
			for (EnumConstant.UserType u : values) {
				if (u.name().equals(roleStr)) {
					role = u;
					return;
				} else if (u.getUserType().equals(roleStr)) {
					role = u;
					return;
				}
			}
			// Reached only when no constant matches by name or by user-type string; the given text
			// goes into the message.
			throw new IllegalArgumentException("Invalid UserType, given: " + roleStr);
		}
	}

	/**
	 * Prints all five fields, the OTP among them.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("mobileNumber", mobileNumber);
		helper.add("otp", otp);
		helper.add("role", role);
		helper.add("name", name);
		helper.add("billerCode", billerCode);
		return helper.toString();
	}
	public String getBillerCode() {
		return billerCode;
	}

	public String getMobileNumber() {

		return this.mobileNumber;

	}

	public String getName() {

		return this.name;

	}

	public String getOtp() {

		return this.otp;

	}

	public EnumConstant.UserType getRole() {

		return this.role;

	}
	public void setBillerCode(String billerCode) {
		this.billerCode = billerCode;
	}

	public void setMobileNumber(final String mobileNumber) {

		this.mobileNumber = mobileNumber;

	}

	public void setName(String name) {
		this.name = name;
	}


	public void setOtp(final String otp) {

		this.otp = otp;

	}

}
