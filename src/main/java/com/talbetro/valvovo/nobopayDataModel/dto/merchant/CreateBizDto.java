/*
 * Holds the input for creating a business: type, address, registered and owner names, and web
 * address, read from JSON with unknown properties ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BizType;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateBizDto implements Serializable {
	/**
	 * Prints all five fields in the order bizType, address, registeredName, ownerName, webUrl,
	 * with unset fields shown as null.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = com.google.common.base.MoreObjects.toStringHelper(this);

		helper.add("bizType", this.bizType);
		helper.add("address", this.address);
		helper.add("registeredName", this.registeredName);
		helper.add("ownerName", this.ownerName);
		helper.add("webUrl", this.webUrl);

		return helper.toString();
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the location and problem-report DTOs, no field here carries a validation constraint,
	 * so any field may be null after deserialization. Any check for required values has to happen
	 * outside this class.
	 */
	private BackendEnum.BizType bizType;
	private String address;
	private String registeredName;
	private String ownerName;
	private String webUrl;

	public String getAddress() {
		return this.address;
	}

	public BackendEnum.BizType getBizType() {
		return this.bizType;
	}

	public String getOwnerName() {
		return this.ownerName;
	}

	public String getRegisteredName() {
		return this.registeredName;
	}

	public String getWebUrl() {
		return this.webUrl;
	}

	public void setAddress(final String address) {
		this.address = address;
	}

	public void setBizType(final BackendEnum.BizType bizType) {
		this.bizType = bizType;
	}

	public void setOwnerName(final String ownerName) {
		this.ownerName = ownerName;
	}

	public void setRegisteredName(final String registeredName) {
		this.registeredName = registeredName;
	}

	public void setWebUrl(final String webUrl) {
		this.webUrl = webUrl;
	}

}
