/*
 * Serializable base form of a task: name, description, priority, typed status, a free-form state
 * string, reference and initiator ids, and five timestamps. BpTaskDto extends it with further ids.
 * Only the name carries a validation rule; every other field may be null, and nothing here orders
 * or cross-checks the timestamps.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BPTaskStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.Priority;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BpTaskRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each timestamp is a mutable Date handed in and out by reference without copying, so changes
	 * through any held reference show up here.
	 */
	private Date assignedTime;
	private Date completionTime;
	private Date creationTime;
	private String description;
	/**
	 * Primitive long, so a request that omits the id gets 0, which can't be told apart from an id
	 * actually sent as 0.
	 */
	private long id;
	private Integer initiatorId;
	/**
	 * Null, empty or whitespace-only names fail validation.
	 */
	@NotBlank
	private String name;
	private Priority priority;
	private Integer referenceId;
	private Date startTime;
	/**
	 * status is a typed BPTaskStatus while taskState is a plain String. The two are set
	 * independently, and nothing keeps them consistent.
	 */
	private BPTaskStatus status;
	private String taskState;
	private Date updateTime;

	public Date getAssignedTime() {
		return assignedTime;
	}

	public Date getCompletionTime() {
		return completionTime;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public String getDescription() {
		return description;
	}

	public long getId() {
		return id;
	}

	public Integer getInitiatorId() {
		return initiatorId;
	}

	public String getName() {
		return name;
	}

	public Priority getPriority() {
		return priority;
	}

	public Integer getReferenceId() {
		return referenceId;
	}

	public Date getStartTime() {
		return startTime;
	}

	public BPTaskStatus getStatus() {
		return status;
	}

	public String getTaskState() {
		return taskState;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setAssignedTime(Date assignedTime) {
		this.assignedTime = assignedTime;
	}

	public void setCompletionTime(Date completionTime) {
		this.completionTime = completionTime;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInitiatorId(Integer initiatorId) {
		this.initiatorId = initiatorId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPriority(Priority priority) {
		this.priority = priority;
	}

	public void setReferenceId(Integer referenceId) {
		this.referenceId = referenceId;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setStatus(BPTaskStatus status) {
		this.status = status;
	}

	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
