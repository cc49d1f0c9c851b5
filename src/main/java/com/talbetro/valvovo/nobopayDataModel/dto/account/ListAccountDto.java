/*
 * Groups MfsAccountDto and BankAccountDto entries into two lists for one JSON payload, ignoring
 * unknown properties on read. Both lists start empty, so a fresh instance serializes as two empty
 * arrays rather than nulls.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ListAccountDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<MfsAccountDto> mfsAccounts = new ArrayList<>();
	private List<BankAccountDto> bankAccounts = new ArrayList<>();

	public List<BankAccountDto> getBankAccounts() {
		return bankAccounts;
	}

	public List<MfsAccountDto> getMfsAccounts() {
		return mfsAccounts;
	}

	/**
	 * Stores the given list reference itself, not a copy. A null list makes toString throw a
	 * NullPointerException when it calls size().
	 */
	public void setBankAccounts(List<BankAccountDto> bankAccounts) {
		this.bankAccounts = bankAccounts;
	}

	public void setMfsAccounts(List<MfsAccountDto> mfsAccounts) {
		this.mfsAccounts = mfsAccounts;
	}

	@Override
	public String toString() {
		// Logs only the two counts, for example ListAccountDto{mfsAccountsCount=2,
		// bankAccountsCount=0}, and not the entries themselves.
		MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
		toStringHelper.add("mfsAccountsCount", mfsAccounts.size());
		toStringHelper.add("bankAccountsCount", bankAccounts.size());

		return toStringHelper.toString();
	}
}
