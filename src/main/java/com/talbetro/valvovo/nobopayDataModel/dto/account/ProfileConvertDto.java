/*
 * Holds a user id, a shop name and an isBizUser flag, reachable both as public fields and through
 * getters and setters.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import java.io.Serializable;

public class ProfileConvertDto implements Serializable {

	public String userId;

	public String shopName;

	/**
	 * This is a Boolean object and is null until set. Its accessors drop the is prefix and are
	 * named getBizUser and setBizUser.
	 */
	public Boolean isBizUser;

	public Boolean getBizUser() {
		return isBizUser;
	}

	public String getShopName() {
		return shopName;
	}

	public String getUserId() {
		return userId;
	}

	public void setBizUser(Boolean bizUser) {
		isBizUser = bizUser;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
