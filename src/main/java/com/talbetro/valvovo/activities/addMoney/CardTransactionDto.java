/*
 * Holds one card payment's amount, payment time, transaction id, wallet and order id as plain
 * strings, with no parsing or checks. A new instance has every field null until its setter runs.
 */
package com.talbetro.valvovo.activities.addMoney;

import java.io.Serializable;

/**
 * Being Serializable, an instance can travel in an Intent or Bundle as a Serializable extra.
 */
public class CardTransactionDto implements Serializable {
    public String amount;
    public String paymentTime;
    public String txnId;
    public String wallet;
    public String orderId;

    public CardTransactionDto() {
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getWallet() {
        return wallet;
    }

    public String getOrderId() { return orderId; }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
