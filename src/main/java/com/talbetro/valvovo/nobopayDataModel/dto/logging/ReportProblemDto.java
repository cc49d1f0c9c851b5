package com.talbetro.valvovo.nobopayDataModel.dto.logging;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.i_2;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Unknown JSON properties are ignored, so extra client fields do not fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportProblemDto implements Serializable {

	@Override
	public String toString() {
		i_2.b_2 helper = com.google.common.base.i_2.b(this);

		helper.e("mobile", this.mobile);
		helper.e("problemTitle", this.problemTitle);
		helper.e("description", this.description);
		helper.e("errorCode", this.errorCode);

		return helper.toString();
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Mobile must be present and must also match the pattern. Pattern checks pass a null value, so
	 * NotNull is what rejects a missing number.
	 */
	@Pattern
	@NotNull
	private String mobile;
	@NotBlank
	private String problemTitle;
	/**
	 * Description and error code carry no constraints and may be null or empty.
	 */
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
