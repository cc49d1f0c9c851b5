/*
 * Describes one linked mobile financial service wallet: its id, wallet number, wallet type and
 * logo URL. In JSON the wallet fields use the names wallet_no, wallet_type and logo_url, while id
 * keeps its own name. Unknown JSON properties are ignored, and Jackson builds instances through
 * the no-argument constructor and setters.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MfsAccountDto implements Serializable {

	private static final long serialVersionUID = 1L;


	/**
	 * This is a primitive int, so an instance without an id reads 0.
	 */
	private int id;
	@JsonProperty(value = "wallet_no")
	private String walletNo;
	@JsonProperty(value = "wallet_type")
	private String walletType;
	@JsonProperty(value = "logo_url")
	private String logoUrl;

	@Override
	public String toString() {
		// Prints all four fields through their getters, with unset strings shown as null.
		MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
		toStringHelper.add("id", getId());
		toStringHelper.add("walletNo", getWalletNo());
		toStringHelper.add("walletType", getWalletType());
		toStringHelper.add("logoUrl", getLogoUrl());

		return toStringHelper.toString();
	}
	public MfsAccountDto() {

	}

	/**
	 * The parameters named for accounts map onto wallet fields: accountId goes to id, accountNo to
	 * walletNo and accountType to walletType.
	 */
	public MfsAccountDto(int accountId, String accountNo, String accountType, String logoUrl) {
		this.id = accountId;
		this.walletNo = accountNo;
		this.walletType = accountType;
		this.logoUrl = logoUrl;
	}

	public int getId() {
		return id;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getWalletNo() {
		return walletNo;
	}

	public String getWalletType() {
		return walletType;
	}

	public void setId(int mfsAccountId) {
		this.id = mfsAccountId;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setWalletNo(String accountNo) {
		this.walletNo = accountNo;
	}

	public void setWalletType(String accountType) {
		this.walletType = accountType;
	}

}
