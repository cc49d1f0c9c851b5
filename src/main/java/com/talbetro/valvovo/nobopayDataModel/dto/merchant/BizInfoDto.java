/*
 * Carries a business's display details: registered and owner names, business type, web address,
 * string references for a shop image and a logo, and nested shop details. Jackson builds it
 * through the setters and skips unknown JSON properties.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.BizType;
import com.talbetro.valvovo.nobopayDataModel.dto.biz.ShopInfoDto;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BizInfoDto implements Serializable {
	/**
	 * Lists the six flat fields; the nested shopInfoDto is left out, so a printed BizInfoDto never
	 * shows shop details.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = com.google.common.base.MoreObjects.toStringHelper(this);

		helper.add("registeredName", this.registeredName);
		helper.add("ownerName", this.ownerName);
		helper.add("bizType", this.bizType);
		helper.add("webUrl", this.webUrl);
		helper.add("shopImage", this.shopImage);
		helper.add("bizLogo", this.bizLogo);

		return helper.toString();
	}

	private static final long serialVersionUID = 1L;

	private String registeredName;
	private String ownerName;

	private BackendEnum.BizType bizType;
	private String webUrl;
	/**
	 * shopImage and bizLogo are plain strings; nothing here checks their form or content.
	 */
	private String shopImage;
	private String bizLogo;

	/**
	 * Shared by reference: the setter stores the caller's object and the getter hands the same one
	 * back, so edits made through either side are visible to both.
	 */
	private ShopInfoDto shopInfoDto;

	public String getBizLogo() {
		return this.bizLogo;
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

	public String getShopImage() {
		return this.shopImage;
	}

	public ShopInfoDto getShopInfoDto() {
		return this.shopInfoDto;
	}

	public String getWebUrl() {
		return this.webUrl;
	}

	public void setBizLogo(final java.lang.String bizLogo) {
		this.bizLogo = bizLogo;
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

	public void setShopImage(final java.lang.String shopImage) {
		this.shopImage = shopImage;
	}

	public void setShopInfoDto(final ShopInfoDto shopInfoDto) {
		this.shopInfoDto = shopInfoDto;
	}

	public void setWebUrl(final String webUrl) {
		this.webUrl = webUrl;
	}
}
