/*
 * Serializable holder of four optional criteria: bpId, priority, referenceId and status. It
 * carries no validation, so any of them may be left null.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BPTaskStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.Priority;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BpTaskQueryRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer bpId;
	/**
	 * ignoreUnknown covers only unknown property names, not bad values. A priority or status
	 * string that doesn't bind to its BackendEnum constant still fails the read.
	 */
	private Priority priority;
	private Integer referenceId;
	private BPTaskStatus status;

	public Integer getBpId() {
		return bpId;
	}

	public Priority getPriority() {
		return priority;
	}

	public Integer getReferenceId() {
		return referenceId;
	}

	public BPTaskStatus getStatus() {
		return status;
	}

	public void setBpId(Integer bpId) {
		this.bpId = bpId;
	}

	public void setPriority(Priority priority) {
		this.priority = priority;
	}

	public void setReferenceId(Integer referenceId) {
		this.referenceId = referenceId;
	}

	public void setStatus(BPTaskStatus status) {
		this.status = status;
	}
}
