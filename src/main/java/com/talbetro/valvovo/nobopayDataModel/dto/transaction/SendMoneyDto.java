/*
 * Carries a send-money request: the receiver's wallet number, an optional note and a charge flag,
 * on top of the payment fields inherited from PaymentDto. The JSON keys receiver_wallet_no and
 * charge_flag map to the camel-case fields. Unknown keys are dropped rather than failing
 * deserialization.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.ChargeFlag;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SendMoneyDto extends PaymentDto {

    private static final long serialVersionUID = 1L;

    /**
     * This is also what getReceiver returns, so code working through the base type gets this
     * wallet number.
     */
    @JsonProperty("receiver_wallet_no")
    private String receiverWalletNo;
    private String note;
    @JsonProperty("charge_flag")
    private EnumConstant.ChargeFlag chargeFlag;

    /**
     * Adds this class's three fields to the helper returned by toStringHelper(this).
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = toStringHelper(this);
        helper.add("receiverWalletNo", receiverWalletNo);
        helper.add("note", note);
        helper.add("chargeFlag", chargeFlag);
        return helper.toString();
    }

    public EnumConstant.ChargeFlag getChargeFlag() {
        return chargeFlag;
    }

    public String getNote() {
        return note;
    }

    /**
     * Overrides the base type's receiver accessor so it answers with receiverWalletNo;
     * getReceiverWalletNo returns the same value.
     */
    @Override
    public String getReceiver() {
        return receiverWalletNo;
    }

    public String getReceiverWalletNo() {
        return receiverWalletNo;
    }

    public void setChargeFlag(EnumConstant.ChargeFlag chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReceiverWalletNo(String receiverWalletNo) {
        this.receiverWalletNo = receiverWalletNo;
    }
}
