/*
 * Request to recharge a mobile number, carrying the operator, connection type, receiver number and
 * name on top of the amount, credential, fingerprint flag, location and request id from
 * PaymentDto; unknown JSON keys are ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.MobileOperator;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.MobileType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileRechargeDto extends PaymentDto {
    private static final long serialVersionUID = 1L;

    /**
     * Read from mobile_operator and, like mobile_type, mapped by Jackson to an enum constant by
     * name.
     */
    @JsonProperty("mobile_operator")
    private EnumConstant.MobileOperator mobileOperator;

    @JsonProperty("mobile_type")
    private EnumConstant.MobileType mobileType;

    @JsonProperty("receiver_mobile")
    private String receiverMobile;

    @JsonProperty("receiver_name")
    private String receiverName;

    public MobileRechargeDto() {
    }

    public EnumConstant.MobileOperator getMobileOperator() {
        return mobileOperator;
    }

    public EnumConstant.MobileType getMobileType() {
        return mobileType;
    }

    /**
     * The receiver for this payment is the receiver_mobile value, so a body with receiver_mobile
     * W1 yields W1 here and from getReceiverMobile alike.
     */
    @Override
    public String getReceiver() {
        return this.receiverMobile;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setMobileOperator(EnumConstant.MobileOperator mobileOperator) {
        this.mobileOperator = mobileOperator;
    }

    public void setMobileType(EnumConstant.MobileType mobileType) {
        this.mobileType = mobileType;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    @Override
    public String toString() {
        // Output opens with the class name and the parent's amount, requestId and isFpAuth, then
        // receiverMobile, mobileOperator, mobileType and receiverName; credential stays out.
        MoreObjects.ToStringHelper helper = super.toStringHelper(this);

        helper.add("receiverMobile", receiverMobile);
        helper.add("mobileOperator", mobileOperator);
        helper.add("mobileType", mobileType);
        helper.add("receiverName", receiverName);
        return helper.toString();
    }
}
