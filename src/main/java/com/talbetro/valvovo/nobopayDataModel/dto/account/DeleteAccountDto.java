/*
 * Identifies an account to delete by its numeric id and its EnumConstant.AccountType. It is a
 * serializable request body that Jackson fills through setters while ignoring unknown JSON
 * properties.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AccountType;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteAccountDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive int, so when the JSON omits it the id stays 0 rather than null.
	 */
	private int accountId;
	private EnumConstant.AccountType accountType;

	@Override
	public String toString() {
		// Prints both fields through their getters, for example DeleteAccountDto{accountId=5,
		// accountType=null} when no type was set.
		MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
		toStringHelper.add("accountId", getAccountId());
		toStringHelper.add("accountType", getAccountType());
		return toStringHelper.toString();
	}

	public int getAccountId() {
		return accountId;
	}

	public EnumConstant.AccountType getAccountType() {
		return accountType;
	}

	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public void setAccountType(EnumConstant.AccountType accountType) {
		this.accountType = accountType;
	}
}
