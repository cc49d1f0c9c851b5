/*
 * Plain holder for an id, name, wallet and contact number. MerchantAssociateLogin uses it to
 * describe its outlet, merchant and counter.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import java.io.Serializable;

public class InnerInfo implements Serializable {

	/**
	 * An Integer wrapper, so an absent id stays null instead of becoming 0.
	 */
	private Integer id;
	private String name;
	private String wallet;
	private String contactNo;

	/**
	 * Leaves all four fields null.
	 */
	public InnerInfo() {

	}

	/**
	 * Stores the four values as given. Any of them may be null.
	 */
	public InnerInfo(Integer id, String name, String wallet, String contactNo) {
		this.id = id;
		this.name = name;
		this.wallet = wallet;
		this.contactNo = contactNo;
	}

	public String getContactNo() {
		return contactNo;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getWallet() {
		return wallet;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWallet(String wallet) {
		this.wallet = wallet;
	}
}
