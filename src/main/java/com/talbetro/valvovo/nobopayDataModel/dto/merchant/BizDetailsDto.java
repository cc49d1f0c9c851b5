/*
 * Describes a business by its registered name, type, web address and nested shop details, as a
 * Jackson bean that skips unknown JSON properties.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BizType;
import com.talbetro.valvovo.nobopayDataModel.dto.biz.ShopInfoDto;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BizDetailsDto implements Serializable {
	/**
	 * shopInfoDto is not added, so the output shows only the three flat fields and looks the same
	 * whatever the nested shop holds.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = com.google.common.base.MoreObjects.toStringHelper(this);

		helper.add("registeredName", this.registeredName);
		helper.add("bizType", this.bizType);
		helper.add("webUrl", this.webUrl);

		return helper.toString();
	}

	/**
	 * Fixed so that Java-serialized instances stay readable after recompiling, as long as the
	 * field types stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String registeredName;
	private BackendEnum.BizType bizType;
	private String webUrl;

	/**
	 * Nested object: the setter stores and the getter returns the same reference, so changes made
	 * through either side are shared.
	 */
	private ShopInfoDto shopInfoDto;

	public BackendEnum.BizType getBizType() {
		return this.bizType;
	}

	public String getRegisteredName() {
		return this.registeredName;
	}

	public ShopInfoDto getShopInfoDto() {
		return this.shopInfoDto;
	}

	public String getWebUrl() {
		return this.webUrl;
	}

	public void setBizType(final BackendEnum.BizType bizType) {
		this.bizType = bizType;
	}

	public void setRegisteredName(final String registeredName) {
		this.registeredName = registeredName;
	}

	public void setShopInfoDto(final ShopInfoDto shopInfoDto) {
		this.shopInfoDto = shopInfoDto;
	}

	public void setWebUrl(final String webUrl) {
		this.webUrl = webUrl;
	}

}
