/*
 * Holds a merchant's personal profile: contact number, name, birth date, email, present and
 * permanent addresses with district and post code, and string references for a profile image and
 * identity documents. Jackson reads and writes most properties under the snake_case JSON names set
 * by @JsonProperty. The fields name, email and passport keep their Java names, and unknown JSON
 * properties are skipped. No validation annotations are present, so every field may be null.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantProfileDto implements Serializable {
	/**
	 * Prints all sixteen fields under their Java names, not their JSON names, with nulls shown as
	 * the word null. The output therefore includes contact, address and document values in full.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = com.google.common.base.MoreObjects.toStringHelper(this);

		helper.add("contactNumber", this.contactNumber);
		helper.add("name", this.name);
		helper.add("dateOfBirth", this.dateOfBirth);
		helper.add("email", this.email);
		helper.add("presentAddress", this.presentAddress);
		helper.add("presentDistrict", this.presentDistrict);
		helper.add("presentPostCode", this.presentPostCode);
		helper.add("permanentAddress", this.permanentAddress);
		helper.add("permanentDistrict", this.permanentDistrict);
		helper.add("permanentPostCode", this.permanentPostCode);
		helper.add("profileImage", this.profileImage);

		helper.add("nidFront", this.nidFront);
		helper.add("nidBack", this.nidBack);
		helper.add("passport", this.passport);

		helper.add("drivingFront", this.drivingFront);
		helper.add("drivingBack", this.drivingBack);

		return helper.toString();
	}

	private static final long serialVersionUID = 1L;
	/**
	 * The annotation on the field renames the whole property, so Jackson uses contact_number for
	 * both reading and writing even though the accessors are getContactNumber and
	 * setContactNumber. An incoming key named contactNumber is not mapped and is ignored as
	 * unknown.
	 */
	@JsonProperty("contact_number")
	private String contactNumber;
	private String name;

	/**
	 * Held as a java.util.Date; the setter stores and the getter returns the same mutable
	 * instance, so changing it through either side changes this profile.
	 */
	@JsonProperty("date_of_birth")
	private java.util.Date dateOfBirth;

	private String email;

	@JsonProperty("present_address")
	private String presentAddress;

	@JsonProperty("present_district")
	private String presentDistrict;

	/**
	 * Post codes are strings, so leading zeros and any non-digit characters are kept unchanged.
	 */
	@JsonProperty("present_post_code")
	private String presentPostCode;

	@JsonProperty("permanent_address")
	private String permanentAddress;

	@JsonProperty("permanent_district")
	private String permanentDistrict;

	@JsonProperty("permanent_post_code")
	private String permanentPostCode;

	@JsonProperty("profile_image")
	private String profileImage;

	/**
	 * nidFront/nidBack and drivingFront/drivingBack are front and back pairs, while passport is a
	 * single value; all are plain strings with no format check.
	 */
	@JsonProperty("nid_front")
	private String nidFront;

	@JsonProperty("nid_back")
	private String nidBack;

	private String passport;

	@JsonProperty("driving_front")
	private String drivingFront;

	@JsonProperty("driving_back")
	private String drivingBack;

	public String getContactNumber() {
		return this.contactNumber;
	}

	public Date getDateOfBirth() {
		return this.dateOfBirth;
	}

	public String getDrivingBack() {
		return this.drivingBack;
	}

	public String getDrivingFront() {
		return this.drivingFront;
	}

	public String getEmail() {
		return this.email;
	}

	public String getName() {
		return this.name;
	}

	public String getNidBack() {
		return this.nidBack;
	}

	public String getNidFront() {
		return this.nidFront;
	}

	public String getPassport() {
		return this.passport;
	}

	public String getPermanentAddress() {
		return this.permanentAddress;
	}

	public String getPermanentDistrict() {
		return this.permanentDistrict;
	}

	public String getPermanentPostCode() {
		return this.permanentPostCode;
	}

	public String getPresentAddress() {
		return this.presentAddress;
	}

	public String getPresentDistrict() {
		return this.presentDistrict;
	}

	public String getPresentPostCode() {
		return this.presentPostCode;
	}

	public String getProfileImage() {
		return this.profileImage;
	}

	public void setContactNumber(final String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public void setDateOfBirth(final java.util.Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setDrivingBack(final String drivingBack) {
		this.drivingBack = drivingBack;
	}

	public void setDrivingFront(final String drivingFront) {
		this.drivingFront = drivingFront;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setNidBack(final String nidBack) {
		this.nidBack = nidBack;
	}

	public void setNidFront(final String nidFront) {
		this.nidFront = nidFront;
	}

	public void setPassport(final String passport) {
		this.passport = passport;
	}

	public void setPermanentAddress(final String permanentAddress) {
		this.permanentAddress = permanentAddress;
	}

	public void setPermanentDistrict(final String permanentDistrict) {
		this.permanentDistrict = permanentDistrict;
	}

	public void setPermanentPostCode(final String permanentPostCode) {
		this.permanentPostCode = permanentPostCode;
	}

	public void setPresentAddress(final String presentAddress) {
		this.presentAddress = presentAddress;
	}

	public void setPresentDistrict(final String presentDistrict) {
		this.presentDistrict = presentDistrict;
	}

	public void setPresentPostCode(final String presentPostCode) {
		this.presentPostCode = presentPostCode;
	}

	public void setProfileImage(final String profileImage) {
		this.profileImage = profileImage;
	}
}
