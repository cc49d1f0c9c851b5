/*
 * Pairs a task id with a target status for a status change, and validation accepts only three of
 * the statuses.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BPTaskStatus;

import java.io.Serializable;

import javax.validation.constraints.AssertTrue;
import javax.validation.constraints.NotNull;

public class BpTaskStatusDto implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@NotNull
	private Long taskId;
	
	@NotNull
	private BPTaskStatus taskStatus;
	
	public Long getTaskId() {
		return taskId;
	}

	public BPTaskStatus getTaskStatus() {
		return taskStatus;
	}

	@AssertTrue
	public boolean isValid() {
		return (taskStatus == BPTaskStatus.TODO) 
				|| taskStatus == BPTaskStatus.VERIFIED
				|| taskStatus == BPTaskStatus.VERIFICATION_FAILED;
	}
	
	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public void setTaskStatus(BPTaskStatus taskStatus) {
		this.taskStatus = taskStatus;
	}
}
