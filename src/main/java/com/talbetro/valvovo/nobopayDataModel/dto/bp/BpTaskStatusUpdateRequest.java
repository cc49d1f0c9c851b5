/*
 * Serializable batch of task status changes carried as one list.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotEmpty;

public class BpTaskStatusUpdateRequest implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@NotEmpty
	@Valid
	private List<BpTaskStatusDto> taskStatusList;

	public List<BpTaskStatusDto> getTaskStatusList() {
		return taskStatusList;
	}

	public void setTaskStatusList(List<BpTaskStatusDto> taskStatusList) {
		this.taskStatusList = taskStatusList;
	}
}
