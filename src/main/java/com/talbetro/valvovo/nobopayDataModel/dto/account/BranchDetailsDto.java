/*
 * Carries one bank branch's details (bank id, bank name, SWIFT code, logo, branch name and routing
 * number) as a serializable value that Jackson can read from JSON and that logs through Guava's
 * MoreObjects helper. Jackson fills it through the no-argument constructor and setters and skips
 * any JSON property not declared here. Code can also build it directly with the six-argument
 * constructor. Every field starts null and stays null until it is set.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BranchDetailsDto implements Serializable {

	private static final long serialVersionUID = 1L;
	// bank id
	// bank name
	// swift code
	// logo
	// branch name
	// routing number

	private Integer bankId;
	private String bankName;
	private String bankSwiftCode;
	private String bankLogo;
	private String branchName;
	private String routingNo;

	@Override
	public String toString() {
		// Output has the form BranchDetailsDto{bankId=1, bankName=..., ...}, with all six fields
		// in declaration order and unset ones printed as null.
		MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
		toStringHelper.add("bankId", bankId);
		toStringHelper.add("bankName", bankName);
		toStringHelper.add("bankSwiftCode", bankSwiftCode);
		toStringHelper.add("bankLogo", bankLogo);
		toStringHelper.add("branchName", branchName);
		toStringHelper.add("routingNo", routingNo);

		return toStringHelper.toString();
	}

	public BranchDetailsDto() {

	}

	/**
	 * Each argument maps one to one onto the field of the same position, and no value is checked,
	 * so nulls are stored as given.
	 */
	public BranchDetailsDto(Integer bankId, String bankName, String bankSwiftCode, String bankLogo, String branchName,
			String routingNo) {
		this.bankId = bankId;
		this.bankName = bankName;
		this.bankSwiftCode = bankSwiftCode;
		this.bankLogo = bankLogo;
		this.branchName = branchName;
		this.routingNo = routingNo;
	}

	public Integer getBankId() {
		return bankId;
	}

	public String getBankLogo() {
		return bankLogo;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankSwiftCode() {
		return bankSwiftCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getRoutingNo() {
		return routingNo;
	}

	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}

	public void setBankLogo(String bankLogo) {
		this.bankLogo = bankLogo;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankSwiftCode(String bankSwiftCode) {
		this.bankSwiftCode = bankSwiftCode;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setRoutingNo(String routingNo) {
		this.routingNo = routingNo;
	}
}
