/*
 * Notification origin for a bank-related non-transaction event. The constructor passes the common
 * origin fields to NonTxnEventOrigin, and chained setters fill in the account, bank and branch
 * details afterwards.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.EventOriginStatus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.EventOriginType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.UserType;

public class BankEvent extends NonTxnEventOrigin
{
    private String account;
    private String bankName;
    private String branchName;


    /**
     * All five arguments go unchanged to the parent, and account, bankName and branchName stay
     * null until their setters run.
     */
    public BankEvent(EventOriginType type, String fromAccount, UserType userType, EventOriginStatus status, String message)
    {
        super(type, fromAccount, userType, status, message);
    }


    //get-set
    public String getAccount()
    {
        return account;
    }

    public String getBankName()
    {
        return bankName;
    }

    public String getBranchName()
    {
        return branchName;
    }


    /**
     * Each setter returns this, so calls can be chained straight after the constructor, as in new
     * BankEvent(...).setAccount(a).setBankName(b).setBranchName(c).
     */
    public BankEvent setAccount(String account)
    {
        this.account = account;
        return this;
    }

    public BankEvent setBankName(String bankName)
    {
        this.bankName = bankName;
        return this;
    }

    public BankEvent setBranchName(String branchName)
    {
        this.branchName = branchName;
        return this;
    }

}
