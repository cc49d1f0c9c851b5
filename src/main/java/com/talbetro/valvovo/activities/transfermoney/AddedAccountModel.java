/*
 * Serializable holder for one linked bank account, shown in the transfer-money lists and passed
 * between screens as an Intent extra under "data". Its only logic is getObscureAccountNumber;
 * every other method is a plain getter or setter.
 */
package com.talbetro.valvovo.activities.transfermoney;

import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;

import java.io.Serializable;

public class AddedAccountModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private int accountId;
    private String accountNumber;
    private BackendEnum.BankAccountStatus accountStatus;
    private String bankName;
    private String logoUri;
    private String name;
    private String routingNumber;
    private String type;

    public int getAccountId() {
        return this.accountId;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public BackendEnum.BankAccountStatus getAccountStatus() {
        return this.accountStatus;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getLogoUri() {
        return this.logoUri;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Keeps the first three and last three characters with five asterisks between them, e.g.
     * "1234567890" becomes "123*****890". Numbers of three to five characters repeat digits, e.g.
     * "1234" becomes "123*****234". A null number, or one shorter than three characters, throws
     * inside the try and yields "***" instead.
     */
    public String getObscureAccountNumber() {
        try {
            return String.format("%s*****%s", this.accountNumber.substring(0, 3), this.accountNumber.substring(this.accountNumber.length() - 3));
        } catch (Exception e) {
        }
        return "***";
    }

    public String getRoutingNumber() {
        return this.routingNumber;
    }

    public String getType() {
        return this.type;
    }

    public void setAccountId(final int accountId) {
        this.accountId = accountId;
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountStatus(final BackendEnum.BankAccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setLogoUri(final String logoUri) {
        this.logoUri = logoUri;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRoutingNumber(final String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public void setType(final String type) {
        this.type = type;
    }
}
