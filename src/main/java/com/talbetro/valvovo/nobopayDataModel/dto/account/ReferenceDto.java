/*
 * Carries a referral request made of the referrer's id and a uuid. Both values are checked by Bean
 * Validation when the caller validates the object.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.talbetro.valvovo.nobopayDataModel.constant.CommonConstant;

import java.io.Serializable;

import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.NotBlank;

public class ReferenceDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The referrer id must be non-blank and match CommonConstant.ValidationRegex.MOBILE_NUMBER. A
	 * failure reports the error.pattern.bd_mobile message key.
	 */
	@NotBlank
	@Pattern(message = "{error.pattern.bd_mobile}", regexp = CommonConstant.ValidationRegex.MOBILE_NUMBER)
	private String referrerId;

	/**
	 * The uuid must be non-null and contain at least one non-whitespace character, and a failure
	 * reports the default NotBlank message.
	 */
	@NotBlank
	private String uuid;

	public String getReferrerId() {
		return referrerId;
	}

	public String getUuid() {
		return uuid;
	}

	public void setReferrerId(String referrerId) {
		this.referrerId = referrerId;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
