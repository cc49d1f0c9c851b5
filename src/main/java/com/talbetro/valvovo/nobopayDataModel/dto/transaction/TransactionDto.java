/*
 * Describes a single wallet transaction as listed in a statement: amount, two balance values, both
 * parties' wallets, names and images, type, status, time and reference numbers.
 * StatementResponseDto carries lists of these. The fields are plain values with no cross-field
 * checks, so nothing here ties balanceTo to balanceFrom and amount. Unknown JSON keys are ignored
 * on input.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.BalanceChangeType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TxnStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionDto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal keeps the amount exact. Compare with compareTo, because equals also compares
     * scale, so 2.0 and 2.00 are not equal.
     */
    private BigDecimal amount;
    private BigDecimal balanceFrom, balanceTo;
    private String fromWallet, toWallet;
    private String fromName, toName;
    private String fromImage, toImage;
    private String typeName, transactionNumber;
    private Date txnTime;
    private EnumConstant.TransactionType txnType;
    private EnumConstant.BalanceChangeType balanceChangeType;
    /**
     * Wrapper Booleans with defaults. A new instance, or one read from JSON that lacks these keys,
     * starts with canReverse true and reversedTxn false. An explicit JSON null replaces the
     * default with null, so callers that unbox must handle null.
     */
    private Boolean canReverse = true;
    private Boolean reversedTxn = false;

    /**
     * invoiceNo is printed by toString, but note is not.
     */
    private String invoiceNo, note;
    private String counterName;
    private String outletName;
    private String parentTxnNumber;
    private EnumConstant.TxnStatus txnStatus;
    /**
     * Free-form strings with no format enforced here; both appear in toString.
     */
    private String externalIdentifier;
    private String externalData;

    /**
     * Leaves out balanceFrom, balanceTo, typeName, txnTime, note and parentTxnNumber, so these
     * never show in the printed form.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("amount", amount);
        helper.add("fromWallet", fromWallet);
        helper.add("toWallet", toWallet);
        helper.add("fromName", fromName);
        helper.add("toName", toName);
        helper.add("transactionNumber", transactionNumber);
        helper.add("txnType", txnType);
        helper.add("canReverse", canReverse);
        helper.add("reversedTxn", reversedTxn);
        helper.add("invoiceNo", invoiceNo);
        helper.add("fromImage", fromImage);
        helper.add("toImage", toImage);
        helper.add("balanceChangeType", balanceChangeType);
        helper.add("outletName", outletName);
        helper.add("counterName", counterName);
        helper.add("txnStatus", txnStatus);
        helper.add("externalIdentifier", externalIdentifier);
        helper.add("externalData", externalData);

        return helper.toString();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public EnumConstant.BalanceChangeType getBalanceChangeType() {
        return balanceChangeType;
    }

    public BigDecimal getBalanceFrom() {
        return balanceFrom;
    }

    public BigDecimal getBalanceTo() {
        return balanceTo;
    }

    /**
     * Can return null if null was set, even though the field starts as true.
     */
    public Boolean getCanReverse() {
        return canReverse;
    }

    public String getCounterName() {
        return counterName;
    }

    public String getExternalData() {
        return externalData;
    }

    public String getExternalIdentifier() {
        return externalIdentifier;
    }

    public String getFromImage() {
        return fromImage;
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

    public String getNote() {
        return note;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getParentTxnNumber() {
        return parentTxnNumber;
    }

    /**
     * Can return null if null was set, even though the field starts as false.
     */
    public Boolean getReversedTxn() {
        return reversedTxn;
    }

    public String getToImage() {
        return toImage;
    }

    public String getToName() {
        return toName;
    }

    public String getToWallet() {
        return toWallet;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public EnumConstant.TxnStatus getTxnStatus() {
        return txnStatus;
    }

    public Date getTxnTime() {
        return txnTime;
    }

    public EnumConstant.TransactionType getTxnType() {
        return txnType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBalanceChangeType(EnumConstant.BalanceChangeType balanceChangeType) {
        this.balanceChangeType = balanceChangeType;
    }

    public void setCanReverse(Boolean canReverse) {
        this.canReverse = canReverse;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public void setExternalData(String externalData) {
        this.externalData = externalData;
    }

    public void setExternalIdentifier(String externalIdentifier) {
        this.externalIdentifier = externalIdentifier;
    }

    public void setFromImage(String fromImage) {
        this.fromImage = fromImage;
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

    public void setNote(String note) {
        this.note = note;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setParentTxnNumber(String parentTxnNumber) {
        this.parentTxnNumber = parentTxnNumber;
    }

    public void setReversedTxn(Boolean reversedTxn) {
        this.reversedTxn = reversedTxn;
    }

    public void setToImage(String toImage) {
        this.toImage = toImage;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToWallet(String toWallet) {
        this.toWallet = toWallet;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setTxnStatus(EnumConstant.TxnStatus txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setTxnTime(Date txnTime) {
        this.txnTime = txnTime;
    }

    public void setTxnType(EnumConstant.TransactionType txnType) {
        this.txnType = txnType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
