/*
 * Holds everything needed to show one transaction: amounts, the parties and their wallets, display
 * texts, a logo, status and type, and three display flags. It is a mutable Serializable bean.
 * Every value arrives through a setter, and the class computes nothing itself. The flags decide
 * whether the balance and the charge are shown and whether details should be loaded. Callers must
 * keep the flags and the matching values consistent.
 */
package com.talbetro.valvovo.nobopayDataModel.model;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TxnStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * This class has no Jackson or Guava annotations. Its property names come straight from the getter
 * and setter names, and its hand-written toString covers every field.
 */
public class TransactionDetailsModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The three amounts are BigDecimal and stay null until set. No rule here links amount, charge
     * and balance arithmetically.
     */
    private BigDecimal amount;
    private BigDecimal balance;
    private BigDecimal charge;
    /**
     * chargeText is a separate display string. Setting charge does not fill it, and showCharge
     * does not depend on either value.
     */
    private String chargeText;
    private String externalData;
    private String fromName;
    private String fromWallet;
    private String invoiceNo;
    /**
     * The logo can be given as a numeric resource id or as a URI string. Both may be set or null,
     * and the class does not choose between them.
     */
    private Integer logoResource;
    private String logoUri;
    private String note;
    private String toName;
    private String toWallet;
    private String transactionSubtitle;
    private String transactionSubtitleUp;
    private String transactionTitle;
    /**
     * The setter stores the Date reference as given. A caller that later changes that Date object
     * also changes this model's txnDate.
     */
    private Date txnDate;
    private String txnID;
    private String txnIDText;
    /**
     * txnStatus and txnType are enums. The separate type and typeName strings are independent of
     * txnType and are not kept in sync with it.
     */
    private EnumConstant.TxnStatus txnStatus;
    private EnumConstant.TransactionType txnType;
    private String type;
    private String typeName;
    /**
     * Writing false here matches the Java default. Every new instance starts with balance, charge
     * and detail loading all switched off until a setter turns them on.
     */
    private boolean showBalance = false;
    private boolean showCharge = false;
    private boolean shouldLoadDetails = false;

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getCharge() {
        return charge;
    }

    public String getChargeText() {
        return chargeText;
    }

    public String getExternalData() {
        return externalData;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromWallet() {
        return fromWallet;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public Integer getLogoResource() {
        return logoResource;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public String getNote() {
        return note;
    }



    public String getToName() {
        return toName;
    }

    public String getToWallet() {
        return toWallet;
    }

    public String getTransactionSubtitle() {
        return transactionSubtitle;
    }

    public String getTransactionSubtitleUp() {
        return transactionSubtitleUp;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public Date getTxnDate() {
        return txnDate;
    }

    public String getTxnID() {
        return txnID;
    }

    public String getTxnIDText() {
        return txnIDText;
    }

    public EnumConstant.TxnStatus getTxnStatus() {
        return txnStatus;
    }

    public EnumConstant.TransactionType getTxnType() {
        return txnType;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * The "is" prefix gives this bean property the name shouldLoadDetails, the same as the field.
     * Renaming the method changes the property name.
     */
    public boolean isShouldLoadDetails() {
        return shouldLoadDetails;
    }

    public boolean isShowBalance() {
        return showBalance;
    }

    public boolean isShowCharge() {
        return showCharge;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCharge(BigDecimal charge) {
        this.charge = charge;
    }

    public void setChargeText(String chargeText) {
        this.chargeText = chargeText;
    }

    public void setExternalData(String externalData) {
        this.externalData = externalData;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromWallet(String fromWallet) {
        this.fromWallet = fromWallet;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setLogoResource(Integer logoResource) {
        this.logoResource = logoResource;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setShouldLoadDetails(boolean shouldLoadDetails) {
        this.shouldLoadDetails = shouldLoadDetails;
    }

    public void setShowBalance(boolean showBalance) {
        this.showBalance = showBalance;
    }

    public void setShowCharge(boolean showCharge) {
        this.showCharge = showCharge;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToWallet(String toWallet) {
        this.toWallet = toWallet;
    }

    public void setTransactionSubtitle(String transactionSubtitle) {
        this.transactionSubtitle = transactionSubtitle;
    }

    public void setTransactionSubtitleUp(String transactionSubtitleUp) {
        this.transactionSubtitleUp = transactionSubtitleUp;
    }

    public void setTransactionTitle(String transactionTitle) {
        this.transactionTitle = transactionTitle;
    }

    public void setTxnDate(Date txnDate) {
        this.txnDate = txnDate;
    }

    public void setTxnID(String txnID) {
        this.txnID = txnID;
    }

    public void setTxnIDText(String txnIDText) {
        this.txnIDText = txnIDText;
    }

    public void setTxnStatus(EnumConstant.TxnStatus txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setTxnType(EnumConstant.TransactionType txnType) {
        this.txnType = txnType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * String fields are wrapped in single quotes and other fields are not. A null String therefore
     * prints as 'null' with quotes, for example ", note='null'", while a null amount prints as
     * amount=null. The order differs from the declaration order. txnDate uses Date.toString, so
     * the printed time follows the default time zone.
     */
    @Override
    public String toString() {
        return "TransactionDetailsModel{" +
                "txnStatus=" + txnStatus +
                ", amount=" + amount +
                ", logoUri='" + logoUri + '\'' +
                ", logoResource=" + logoResource +
                ", transactionSubtitleUp='" + transactionSubtitleUp + '\'' +
                ", transactionTitle='" + transactionTitle + '\'' +
                ", transactionSubtitle='" + transactionSubtitle + '\'' +
                ", balance=" + balance +
                ", txnDate=" + txnDate +
                ", txnID='" + txnID + '\'' +
                ", txnIDText='" + txnIDText + '\'' +
                ", chargeText='" + chargeText + '\'' +
                ", charge=" + charge +
                ", showBalance=" + showBalance +
                ", showCharge=" + showCharge +
                ", shouldLoadDetails=" + shouldLoadDetails +
                ", externalData='" + externalData + '\'' +
                ", toName='" + toName + '\'' +
                ", fromName='" + fromName + '\'' +
                ", toWallet='" + toWallet + '\'' +
                ", fromWallet='" + fromWallet + '\'' +
                ", type='" + type + '\'' +
                ", typeName='" + typeName + '\'' +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", note='" + note + '\'' +
                ", txnType=" + txnType +
                '}';
    }
}
