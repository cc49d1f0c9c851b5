/*
 * One checklist entry of a task state, holding an id and a title through plain getters and
 * setters.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.bp;

import java.io.Serializable;

/**
 * One checklist entry of a task state.
 */
public class BpTaskCheckListRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * An Integer, so the id can stay null when unset, unlike an int.
	 */
	private Integer id;
	private String title;

	public Integer getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
