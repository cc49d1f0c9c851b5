/*
 * Holds an account's status reply, binding JSON keys such as id, addedOn and verifiedOn to Java
 * fields with other names. Dates stay as raw strings. toString prints only the id, the status and
 * the added-on value under its own labels.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.idtp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IDTPStatusResponseDto implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Read as an int, and its accessors are getID and setID rather than names built from the
	 * field.
	 */
	@JsonProperty("id")
	public int idtpIDCode;

	@JsonProperty("accountStatus")
	public String accountStatus;

	@JsonProperty("addedOn")
	public String addOnDate;

	@JsonProperty("alias")
	public String alias;

	@JsonProperty("verifiedOn")
	public String verifiedDate;

	@JsonProperty("idtpUserId")
	public String idtpUserID;

	public String getAccountStatus() {
		return accountStatus;
	}

	public String getAddOnDate() {
		return addOnDate;
	}

	public String getAlias() {
		return alias;
	}

	public int getID() {
		return idtpIDCode;
	}

	/**
	 * Returns the same accountStatus value as getAccountStatus.
	 */
	public String getIDTPStatus() {
		return accountStatus;
	}

	public String getIdtpUserID() {
		return idtpUserID;
	}

	public String getVerifiedDate() {
		return verifiedDate;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public void setAddOnDate(String addOnDate) {
		this.addOnDate = addOnDate;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setID(int idtpIDCode) {
		this.idtpIDCode = idtpIDCode;
	}

	public void setIdtpUserID(String idtpUserID) {
		this.idtpUserID = idtpUserID;
	}

	public void setVerifiedDate(String verifiedDate) {
		this.verifiedDate = verifiedDate;
	}

	@Override
	public String toString() {
		// The labels differ from the JSON keys: id prints as code, accountStatus as status and
		// addedOn as add_on_data, and alias, verifiedDate and idtpUserID are left out.
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("code", idtpIDCode);
		helper.add("status", accountStatus);
		helper.add("add_on_data", addOnDate);
		return helper.toString();
	}
}
