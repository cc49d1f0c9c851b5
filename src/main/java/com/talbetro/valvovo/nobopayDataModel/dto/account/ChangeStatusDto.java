/*
 * Pairs a wallet number with a target status taken from BackendEnum.AccountStatus, as a
 * serializable request to change that wallet's status.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.AccountStatus;

import java.io.Serializable;

public class ChangeStatusDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String walletNo;

	/**
	 * Holds one of the BackendEnum.AccountStatus constants, and stays null until the constructor
	 * or the setter assigns it.
	 */
	private BackendEnum.AccountStatus status;

	public ChangeStatusDto() {

	}

	/**
	 * The status is an enum, so a value outside BackendEnum.AccountStatus fails to deserialize
	 * rather than reaching this constructor.
	 */
	public ChangeStatusDto(String walletNo, BackendEnum.AccountStatus status) {
		this.walletNo = walletNo;
		this.status = status;
	}

	public BackendEnum.AccountStatus getStatus() {
		return status;
	}

	public String getWalletNo() {
		return walletNo;
	}

	public void setStatus(BackendEnum.AccountStatus status) {
		this.status = status;
	}

	public void setWalletNo(String walletNo) {
		this.walletNo = walletNo;
	}

}
