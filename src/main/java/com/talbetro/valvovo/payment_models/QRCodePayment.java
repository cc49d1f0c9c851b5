/*
 * A BasePayment subtype that carries the QR-specific details of a payment: merchant name, id,
 * wallet and address, invoice number, QR id and type, and a transaction id. Each detail is a
 * private field with one plain getter and setter. Nothing here validates or derives values, so
 * callers must set each field they need.
 */
package com.talbetro.valvovo.payment_models;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.QrType;

public class QRCodePayment extends BasePayment {

    /**
     * A fixed explicit serialVersionUID, which Java uses to match serialized forms to this class
     * instead of computing one from its members.
     */
    private static final long serialVersionUID = 1L;

    private String merchantName;

    private String qrID;

    /**
     * A static accessor for the class constant, so it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getInvoiceNO() {
        return invoiceNO;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public long getMerchantID() {
        return merchantID;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantWallet() {
        return merchantWallet;
    }

    public String getQrID() {
        return qrID;
    }

    public EnumConstant.QrType getQrType() {
        return qrType;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setInvoiceNO(String invoiceNO) {
        this.invoiceNO = invoiceNO;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantID(long merchantID) {
        this.merchantID = merchantID;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantWallet(String merchantWallet) {
        this.merchantWallet = merchantWallet;
    }

    public void setQrID(String qrID) {
        this.qrID = qrID;
    }

    public void setQrType(EnumConstant.QrType qrType) {
        this.qrType = qrType;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    private String invoiceNO;

    private String merchantAddress;

    /**
     * This is a primitive long, so it reads 0 until set, while the string and enum fields read
     * null.
     */
    private long merchantID;
    private String merchantWallet;
    private EnumConstant.QrType qrType;
    private String transactionID;

}
