/*
 * Describes one counter: its id, name, mobile, active flag, creation time and the outlet it
 * belongs to. Unknown JSON properties are ignored. The outlet reference links a counter to an
 * OutletProfileDto, which in turn can point to a MerchantDto.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CounterProfileDto implements Serializable {

	/**
	 * Prints the five scalar fields but leaves out outlet. Logging a counter therefore never
	 * expands the nested outlet and merchant.
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
			.add("id", id)
			.add("name", name)
			.add("mobile", mobile)
			.add("active", active)
			.add("creationTime", creationTime)
			.toString();
	}

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String mobile;
	/**
	 * A Boolean wrapper here, so active can be null. OutletProfileDto uses a primitive that
	 * defaults to false instead.
	 */
	private Boolean active;
	private Date creationTime;
	
	/**
	 * The outlet is held by reference. getOutlet returns the same object that was given to
	 * setOutlet.
	 */
	private OutletProfileDto outlet;

	public Boolean getActive() {
		return active;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public int getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public OutletProfileDto getOutlet() {
		return outlet;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOutlet(OutletProfileDto outlet) {
		this.outlet = outlet;
	}
}
