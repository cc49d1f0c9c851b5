/*
 * Carries a single mobile number for a user without a wallet. Unknown JSON properties are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NonWalletBasicInfoDto implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Not validated here. It may be null or in any format.
	 */
	private String mobileNo;

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
			.add("mobileNo", mobileNo)
			.toString();
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

}
