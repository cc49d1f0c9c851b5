/*
 * A BasePayment subtype adding a mobile number and a message, held in public fields that the
 * getters and setters also expose.
 */
package com.talbetro.valvovo.payment_models;

public class MerchantPayment extends BasePayment {

    public String mobileNo;
    public String msg;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
