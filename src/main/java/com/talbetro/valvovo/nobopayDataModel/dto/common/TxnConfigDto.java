/*
 * Describes how one kind of transaction is configured: its transaction type, the account type
 * money moves from and to, a charge flag and a nested TxnLimitDto of amount and count limits.
 * Instances are plain holders, filled by Jackson or by the five-argument constructor and read
 * through the getters; no method here checks that the account types or the limit fit the
 * transaction type.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TxnAccountType;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped, so extra fields from the sender do not break binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TxnConfigDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private EnumConstant.TransactionType txnType;

    private EnumConstant.TxnAccountType fromAcType;

    private EnumConstant.TxnAccountType toAcType;

    /**
     * Kept as free text; nothing here restricts which values it may hold.
     */
    private String chargeFlag;

    /**
     * Held by reference, so changes made through the object returned by getTxnLimit() show up
     * here.
     */
    private TxnLimitDto txnLimit;


    public TxnConfigDto() {
    }

    /**
     * Arguments are stored exactly as passed, nulls included; the assignment order has no effect
     * because no field depends on another.
     */
    public TxnConfigDto(EnumConstant.TransactionType txnType, EnumConstant.TxnAccountType fromAcType, EnumConstant.TxnAccountType toAcType, String chargeFlag, TxnLimitDto txnLimit) {
        this.chargeFlag = chargeFlag;
        this.fromAcType = fromAcType;
        this.toAcType = toAcType;
        this.txnLimit = txnLimit;
        this.txnType = txnType;
    }

    public String getChargeFlag() {
        return chargeFlag;
    }

    public EnumConstant.TxnAccountType getFromAcType() {
        return fromAcType;
    }

    public EnumConstant.TxnAccountType getToAcType() {
        return toAcType;
    }

    public TxnLimitDto getTxnLimit() {
        return txnLimit;
    }

    public EnumConstant.TransactionType getTxnType() {
        return txnType;
    }

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public void setFromAcType(EnumConstant.TxnAccountType fromAcType) {
        this.fromAcType = fromAcType;
    }

    public void setToAcType(EnumConstant.TxnAccountType toAcType) {
        this.toAcType = toAcType;
    }

    public void setTxnLimit(TxnLimitDto txnLimit) {
        this.txnLimit = txnLimit;
    }

    public void setTxnType(EnumConstant.TransactionType txnType) {
        this.txnType = txnType;
    }

    /**
     * Prints txnLimit as "null" when it has not been set.
     */
    @Override
    public String toString() {
        // The nested limit is rendered through TxnLimitDto.toString(), so its values appear inline
        // in this string.
        return "TxnConfigDto{" +
                "txnType='" + txnType + '\'' +
                ",fromAcType ='" + fromAcType + '\'' +
                ", toAcType='" + toAcType + '\'' +
                ", chargeFlag='" + chargeFlag + '\'' +
                ", txnLimit='" + txnLimit +
                "}";
    }
}
