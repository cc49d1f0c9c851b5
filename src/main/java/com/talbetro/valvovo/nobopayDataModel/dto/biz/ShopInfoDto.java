/*
 * Serializable holder for a shop's display data: a name, two image strings and an AddressDto. It
 * has plain getters and setters with no checks, so any field may be null.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.biz;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.talbetro.valvovo.nobopayDataModel.dto.user.AddressDto;

import java.io.Serializable;

/**
 * Jackson skips unknown JSON properties here instead of failing, so extra fields from a sender
 * don't break deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopInfoDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private AddressDto addressDto;
	private String shopImage;
	private String shopLogo;
	private String shopName;

	public AddressDto getAddressDto() {
		return addressDto;
	}

	public String getShopImage() {
		return shopImage;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public String getShopName() {
		return shopName;
	}

	public void setAddressDto(AddressDto addressDto) {
		this.addressDto = addressDto;
	}

	public void setShopImage(String shopImage) {
		this.shopImage = shopImage;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
}
