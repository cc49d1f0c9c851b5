/*
 * Login response for a merchant associate that extends NonWalletProfile. It adds a token and three
 * InnerInfo blocks for the outlet, merchant and counter. Its setters return this so calls can be
 * chained, and null fields are dropped from the JSON output.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL means any block or token that was never set is left out of the serialized JSON, rather
 * than written as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class MerchantAssociateLogin extends NonWalletProfile {

	private static final long serialVersionUID = 1L;
	private InnerInfo outlet, merchant, counter;
	private String token;

	public InnerInfo getCounter() {
		return counter;
	}

	public InnerInfo getMerchant() {
		return merchant;
	}


	public InnerInfo getOutlet() {
		return outlet;
	}


	public String getToken() {
		return token;
	}

	/**
	 * Each call builds a new InnerInfo from the four values and replaces any earlier counter.
	 * Returning this lets setMerchant, setOutlet and setToken follow in one chain.
	 */
	public MerchantAssociateLogin setCounter(Integer id, String name, String wallet, String contactNo) {
		this.counter = new InnerInfo(id, name, wallet, contactNo) ;
		return this;
	}

	public MerchantAssociateLogin setMerchant(Integer id, String name, String wallet, String contactNo) {
		this.merchant = new InnerInfo(id, name, wallet, contactNo) ;
		return this;
	}

	public MerchantAssociateLogin setOutlet(Integer id, String name, String wallet, String contactNo) {
		this.outlet = new InnerInfo(id, name, wallet, contactNo) ;
		return this;
	}

	/**
	 * Returns this for chaining like the InnerInfo setters. Because it is not void, it does not
	 * follow the plain JavaBean setter form.
	 */
	public MerchantAssociateLogin setToken(String token) {
		this.token = token;
		return this;
	}
}
