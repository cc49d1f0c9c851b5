/*
 * Configuration record for one biller: its numeric id, code, name, wallet, logo URL and a
 * school-biller flag. Instances are filled either by the all-argument constructor or field by
 * field through setters.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import java.io.Serializable;

public class BillerConfigDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private int billerId;
	private String billerCode;
	private String billerName;
	private String billerWallet;
	private String logoUrl;
	/**
	 * A Boolean wrapper, so three states are possible: true, false, or null when not set. The
	 * value is never defaulted here.
	 */
	private Boolean schoolBiller;

	/**
	 * Leaves billerId at 0 and every reference field, including schoolBiller, at null.
	 */
	public BillerConfigDto() {

	}

	/**
	 * Copies all six values unchanged. A null schoolBiller stays null.
	 */
	public BillerConfigDto(int billerId, String billerCode, String billerName, String billerWallet, String logoUrl, Boolean schoolBiller) {
		this.billerId = billerId;
		this.billerCode = billerCode;
		this.billerName = billerName;
		this.billerWallet = billerWallet;
		this.logoUrl = logoUrl;
		this.schoolBiller = schoolBiller;
	}

	public String getBillerCode() {
		return billerCode;
	}

	public int getBillerId() {
		return billerId;
	}

	public String getBillerName() {
		return billerName;
	}

	public String getBillerWallet() {
		return billerWallet;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	/**
	 * Returns the wrapper itself. A caller that unboxes it to boolean gets a NullPointerException
	 * when the flag was never set.
	 */
	public Boolean isSchoolBiller() {
		return schoolBiller;
	}

	public void setBillerCode(String billerCode) {
		this.billerCode = billerCode;
	}

	public void setBillerId(int billerId) {
		this.billerId = billerId;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public void setBillerWallet(String billerWallet) {
		this.billerWallet = billerWallet;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setSchoolBiller(Boolean schoolBiller) {
		this.schoolBiller = schoolBiller;
	}

}
