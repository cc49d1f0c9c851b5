package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import java.io.Serializable;

/**
 * Base of the profiles returned by the non-wallet (merchant associate) login.
 */
public abstract class NonWalletProfile implements Serializable {
	/**
	 * Holds no fields. It only gives the profile subclasses a shared Serializable type.
	 */
	private static final long serialVersionUID = 1L;
}
