/*
 * Holds a user's problem report: a mobile number, a title, and an optional free-text description
 * and error code, read from JSON with unknown properties ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.logging;

import com.talbetro.valvovo.nobopayDataModel.constant.CommonConstant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportProblemDto implements Serializable {

	/**
	 * All four fields appear in the output, and null ones are printed as the word null.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = com.google.common.base.MoreObjects.toStringHelper(this);

		helper.add("mobile", this.mobile);
		helper.add("problemTitle", this.problemTitle);
		helper.add("description", this.description);
		helper.add("errorCode", this.errorCode);

		return helper.toString();
	}

	private static final long serialVersionUID = 1L;

	@Pattern(regexp = CommonConstant.ValidationRegex.MOBILE_NUMBER)
	@NotNull
	private String mobile;
	@NotBlank
	private String problemTitle;
	private String description;
	private String errorCode;

	public String getDescription() {
		return this.description;
	}

	public String getErrorCode() {
		return this.errorCode;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getProblemTitle() {
		return this.problemTitle;
	}

	public void setDescription(final java.lang.String description) {
		this.description = description;
	}

	public void setErrorCode(final java.lang.String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMobile(final java.lang.String mobile) {
		this.mobile = mobile;
	}

	public void setProblemTitle(final java.lang.String problemTitle) {
		this.problemTitle = problemTitle;
	}
}
