/*
 * Login result returned to the client. It holds access and refresh tokens with their lifetime; the
 * user's id, name, type and wallet number; document, identity and bank-account statuses; a PIN-set
 * flag; a fingerprint key name; a public key; and a free-form profile. Jackson fills it, mapping
 * snake_case or camelCase keys per field and skipping unknown ones. toString prints five of these
 * fields and no tokens or keys.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LoginResponseDto implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("bank_account_status")
	private BackendEnum.BankAccountStatus bankAccountStatus;

	@JsonProperty("docStatus")
	private BackendEnum.DocStatus docStatus;

	/**
	 * A primitive long, so a response without expiresIn reads as 0, not null.
	 */
	@JsonProperty("expiresIn")
	private long expiresIn;
	@JsonProperty("fp_key_name")
	private String fpKeyName;
	/**
	 * A primitive int, so an absent id reads as 0.
	 */
	private int id;

	@JsonProperty("identity_status")
	private BackendEnum.IdentityStatus identityStatus;

	/**
	 * A primitive boolean, so it reads as false when the key is absent.
	 */
	@JsonProperty("isPinSet")
	private boolean isPinSet;

	private String name;

	@JsonProperty("production_public_key")
	private String productionPublicKey;

	/**
	 * The profile is kept as untyped JSON; it is neither annotated nor printed by
	 * toString.
	 */
	private JsonNode profile;

	@JsonProperty("refreshToken")
	private String refreshToken;

	/**
	 * Has no annotation, so it is read from the key token. Like refreshToken, it is left out of
	 * toString.
	 */
	private String token;

	@JsonProperty("user_type")
	private EnumConstant.UserType userType;

	@JsonProperty("wallet_number")
	private String walletNumber;

	/**
	 * Prints only id, name, walletNumber, userType and fpKeyName, so the tokens, public key and
	 * profile stay out of logs.
	 */
	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		helper.add("id", id);
		helper.add("name", name);
		helper.add("walletNumber", walletNumber);
		helper.add("userType", userType);
		helper.add("fpKeyName", fpKeyName);
		return helper.toString();
	}

	public BackendEnum.BankAccountStatus getBankAccountStatus() {
		return bankAccountStatus;
	}

	public BackendEnum.DocStatus getDocStatus() {
		return docStatus;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public String getFpKeyName() {
		return fpKeyName;
	}

	public int getId() {
		return id;
	}

	public BackendEnum.IdentityStatus getIdentityStatus() {
		return identityStatus;
	}

	public String getName() {
		return name;
	}

	public String getProductionPublicKey() {
		return productionPublicKey;
	}

	/**
	 * Returns the stored node itself, so changes made through the returned node show up in this
	 * object.
	 */
	public JsonNode getProfile() {
		return profile;
	}


	public String getRefreshToken() {
		return refreshToken;
	}

	public String getToken() {
		return token;
	}

	public EnumConstant.UserType getUserType() {
		return userType;
	}

	public String getWalletNumber() {
		return walletNumber;
	}

	public boolean isPinSet() {
		return isPinSet;
	}

	public void setBankAccountStatus(BackendEnum.BankAccountStatus bankAccountStatus) {
		this.bankAccountStatus = bankAccountStatus;
	}

	public void setDocStatus(BackendEnum.DocStatus docStatus) {
		this.docStatus = docStatus;
	}

	public void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setFpKeyName(String fpKeyName) {
		this.fpKeyName = fpKeyName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdentityStatus(BackendEnum.IdentityStatus identityStatus) {
		this.identityStatus = identityStatus;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPinSet(boolean pinSet) {
		isPinSet = pinSet;
	}

	public void setProductionPublicKey(String productionPublicKey) {
		this.productionPublicKey = productionPublicKey;
	}

	public void setProfile(JsonNode profile) {
		this.profile = profile;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserType(EnumConstant.UserType userType) {
		this.userType = userType;
	}

	public void setWalletNumber(String walletNumber) {
		this.walletNumber = walletNumber;
	}
}
