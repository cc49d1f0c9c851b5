/*
 * Serializable request that groups a batch of activity log entries under one task id. The whole
 * structure is checked together when a Bean Validation run reaches it.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotEmpty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BpTaskActivityRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	@Min(1)
	@NotNull
	private Long bpTaskId;
	@Valid
	@NotEmpty
	private List<BpActivityLogDto> logRequestList;

	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("bpTaskId", bpTaskId);
		helper.add("logRequestList", logRequestList);
		return helper.toString();
	}

	public Long getBpTaskId() {
		return bpTaskId;
	}

	public List<BpActivityLogDto> getLogRequestList() {
		return logRequestList;
	}

	public void setBpTaskId(Long bpTaskId) {
		this.bpTaskId = bpTaskId;
	}

	public void setLogRequestList(List<BpActivityLogDto> logRequestList) {
		this.logRequestList = logRequestList;
	}
}
