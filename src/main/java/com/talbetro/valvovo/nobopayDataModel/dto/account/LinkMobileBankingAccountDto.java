/*
 * Requests the linking of a mobile banking wallet. It holds the wallet number, the service kind
 * from EnumConstant.MobileBanking, an account type string and a flag for whether an OTP was
 * verified. Jackson maps the JSON names wallet_no, mfs_type and account_type onto the first three
 * fields, while otpVerified keeps its own name.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.MobileBanking;

import java.io.Serializable;

public class LinkMobileBankingAccountDto implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty(value = "wallet_no")
	private String walletNo;
	@JsonProperty(value = "mfs_type")
	private EnumConstant.MobileBanking mfsType;
	/**
	 * The JSON name account_type is fixed by this annotation, so it does not depend on how the
	 * field itself is spelled.
	 */
	@JsonProperty(value = "account_type")
	private String AccountType;

	/**
	 * This is a Boolean object, so it is null rather than false when the JSON leaves it out.
	 */
	private Boolean otpVerified;

	public String getAccountType() {
		return AccountType;
	}

	public EnumConstant.MobileBanking getMfsType() {
		return mfsType;
	}

	public Boolean getOtpVerified() {
		return otpVerified;
	}

	public String getWalletNo() {
		return walletNo;
	}

	public void setAccountType(String accountType) {
		AccountType = accountType;
	}

	public void setMfsType(EnumConstant.MobileBanking mfsType) {
		this.mfsType = mfsType;
	}

	public void setOtpVerified(Boolean otpVerified) {
		this.otpVerified = otpVerified;
	}

	public void setWalletNo(String walletNo) {
		this.walletNo = walletNo;
	}

	@Override
	public String toString() {
		// Lists the wallet number, mfs type and account type, each wrapped in single quotes;
		// otpVerified is not part of this text.
		return "LinkMobileBankingAccountDto{" +
				"walletNo='" + walletNo + '\'' +
				", mfsType='" + mfsType + '\'' +
				", AccountType='" + AccountType + '\'' +
				'}';
	}
}
