/*
 * Extends BpTaskRequest, with its fields and its NotBlank name rule, by adding Integer bpId and
 * bpTaskTypeId. Both are unvalidated and may be null, and unknown JSON properties are ignored on
 * read.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BpTaskDto extends BpTaskRequest {
	private static final long serialVersionUID = 1L;
	private Integer bpId;
	private Integer bpTaskTypeId;

	public Integer getBpId() {
		return bpId;
	}

	public Integer getBpTaskTypeId() {
		return bpTaskTypeId;
	}

	public void setBpId(Integer bpId) {
		this.bpId = bpId;
	}

	public void setBpTaskTypeId(Integer bpTaskTypeId) {
		this.bpTaskTypeId = bpTaskTypeId;
	}
}
