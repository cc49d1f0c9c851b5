/*
 * Serializable description of one task-state step: an active flag, step number, title and weight,
 * all required except the id.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class BpTaskStateRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	@NotNull
	private Boolean active;
	private Integer id;
	@NotNull
	private Integer stepNo;
	@NotNull
	private String title;
	/**
	 * Weight is required but has no range check, so any non-null Double passes, including 0 or
	 * negative values.
	 */
	@NotNull
	private Double weight;

	public Boolean getActive() {
		return active;
	}

	public Integer getId() {
		return id;
	}

	public Integer getStepNo() {
		return stepNo;
	}

	public String getTitle() {
		return title;
	}

	public Double getWeight() {
		return weight;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setStepNo(Integer stepNo) {
		this.stepNo = stepNo;
	}

	public void setTitle(String value) {
		this.title = value.toUpperCase();
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}
}
