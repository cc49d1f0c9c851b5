/*
 * Generic login response for non-wallet users that holds an id, a name, a token, a public key and
 * a profile whose type T the caller chooses. Jackson knows T only when the reader is given the
 * full type, for example through a TypeReference. Otherwise the profile arrives as a generic map
 * or list.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NonWalletLoginResponse<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive int, so an absent id reads as 0.
	 */
	private int id;

	private String name;

	@JsonProperty("production_public_key")
	private String productionPublicKey;

	/**
	 * Holds the type-parameter value; it is neither annotated nor printed by toString.
	 */
	private T profile;

	private String token;

	/**
	 * Prints id, name and productionPublicKey; the token and profile are left out.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("id", id);
		helper.add("name", name);
		helper.add("productionPublicKey", productionPublicKey);
		return helper.toString();
	}

	public int getId() {

		return this.id;

	}

	public String getName() {

		return this.name;

	}

	public String getProductionPublicKey() {

		return this.productionPublicKey;
	}

	public T getProfile() {
		return this.profile;
	}

	public String getToken() {

		return this.token;

	}

	public void setId(final int id) {

		this.id = id;

	}

	public void setName(final String name) {

		this.name = name;

	}

	public void setProductionPublicKey(final String productionPublicKey) {

		this.productionPublicKey = productionPublicKey;

	}

	public void setProfile(final T profile) {
		this.profile = profile;
	}

	public void setToken(final String token) {

		this.token = token;

	}


}
