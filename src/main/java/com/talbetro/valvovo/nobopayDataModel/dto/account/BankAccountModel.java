/*
 * Holds the bank account fields the add-account screens collect as a Serializable bean. Being
 * Serializable, it can be put into an Intent extra or a Bundle while the user moves between
 * screens. It carries no JSON annotation, unlike the reply DTOs.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import java.io.Serializable;

/**
 * Bank account details entered on the add-account screens before they are sent as AttachBankDto.
 */
public class BankAccountModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String accountName;
    private String accountNumber;
    private String bankName;
    private String branchName;
    /**
     * Kept as a String rather than a number so that leading zeros in a routing or account number
     * survive.
     */
    private String routingNumber;

    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBranchName() { return branchName; }
    public void setBranchName(String branchName) { this.branchName = branchName; }
    public String getRoutingNumber() { return routingNumber; }
    public void setRoutingNumber(String routingNumber) { this.routingNumber = routingNumber; }
}
