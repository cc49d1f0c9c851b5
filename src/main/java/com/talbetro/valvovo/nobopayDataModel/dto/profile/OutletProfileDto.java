/*
 * Outlet profile: id, name, mobile, address, active flag, creation time and the owning merchant.
 * Name, mobile and address are marked as required text. toString prints the outlet's own fields
 * but not the merchant.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OutletProfileDto implements Serializable {

	/**
	 * Omits merchant, so logging an outlet does not print the nested merchant's contact data.
	 */
	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
			.add("id", id)
			.add("name", name)
			.add("mobile", mobile)
			.add("address", address)
			.add("active", active)
			.add("creationTime", creationTime)
			.toString();
	}

	private static final long serialVersionUID = 1L;
	private int id;
	@Size
	@NotBlank
	private String name;
	@Size
	@NotBlank
	private String mobile;
	@Size
	@NotBlank
	private String address;
	/**
	 * A primitive that defaults to false, unlike the nullable Boolean in CounterProfileDto.
	 */
	private boolean active;
	private Date creationTime;
	/**
	 * The merchant is held by reference, and toString does not print it.
	 */
	private MerchantDto merchant;

	public String getAddress() {
		return address;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public int getId() {
		return id;
	}

	public MerchantDto getMerchant() {
		return merchant;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMerchant(MerchantDto merchant) {
		this.merchant = merchant;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

}
