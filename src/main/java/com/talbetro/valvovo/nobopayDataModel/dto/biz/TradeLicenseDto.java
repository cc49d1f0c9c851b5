/*
 * Serializable record of trade license details: a license number, a business type, an expiry date
 * and two URL strings. It is filled through setters, read through getters and rendered for logs by
 * toString.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.biz;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TradeLicenseDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String businessType;
	/**
	 * The getter and setter pass the same mutable Date object in and out without copying, so a
	 * change made through any held reference shows up here.
	 */
	private Date expiryDate;
	private String licenseNo;
	private String profileUrl;
	private String validityUrl;

	/**
	 * Builds Guava's ClassName{licenseNo=..., expiryDate=..., ...} text with fields in the order
	 * they are added below, not declaration order. Null fields print as null.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("licenseNo", licenseNo);
		helper.add("expiryDate", expiryDate);
		helper.add("businessType", businessType);
		helper.add("profileUrl", profileUrl);
		helper.add("validityUrl", validityUrl);
		return helper.toString();
	}

	public String getBusinessType() {
		return businessType;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public String getProfileUrl() {
		return profileUrl;
	}

	public String getValidityUrl() {
		return validityUrl;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public void setProfileUrl(String profileUrl) {
		this.profileUrl = profileUrl;
	}

	public void setValidityUrl(String validityUrl) {
		this.validityUrl = validityUrl;
	}
}
