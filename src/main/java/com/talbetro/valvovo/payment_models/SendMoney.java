/*
 * A BasePayment subtype adding a mobile number and a purpose text; both fields are public, so
 * setters are not the only way to change them.
 */
package com.talbetro.valvovo.payment_models;

public class SendMoney extends BasePayment {
    public String mobileNo;
    public String purpose;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
