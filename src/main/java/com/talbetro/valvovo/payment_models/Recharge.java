/*
 * A BasePayment subtype adding a recipient mobile number and a sim kind, both in public fields
 * that also have getters and setters.
 */
package com.talbetro.valvovo.payment_models;

public class Recharge extends BasePayment {

    public String mobileNo;

    public int simType;

    public String getMobileNo() {
        return mobileNo;
    }

    public int getSimType() {
        return simType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setSimType(int simType) {
        this.simType = simType;
    }

    /**
     * This enum is separate from simType, which is a plain int and accepts any value, including
     * ones outside these three constants.
     */
    public enum SimTypes {
        NONE, PREPAID, POSTPAID
    }

}
