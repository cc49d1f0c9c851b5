/*
 * Holds transaction totals for one report, in money amounts and transaction counts, as a plain
 * Serializable bean that Jackson fills through its setters. Unknown JSON properties are skipped
 * rather than failing deserialization. No amount is derived from another here: each of the five
 * values is stored exactly as set.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TxnReportDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal receivedAmount;
    /**
     * Both counts are primitive ints, so a count missing from the input stays 0 and looks the same
     * as a real zero. The BigDecimal amounts stay null instead.
     */
    private int receivedTxn;
    private BigDecimal reversedAmount;
    private int reversedTxn;
    private BigDecimal totalBankTransfer;

    /**
     * Guava's helper prints the fields in this order, for example
     * "TxnReportDto{receivedAmount=10.50, receivedTxn=2, reversedAmount=null, reversedTxn=0,
     * totalBankTransfer=null}". Null amounts appear as the word null.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("receivedAmount", receivedAmount)
                .add("receivedTxn", receivedTxn)
                .add("reversedAmount", reversedAmount)
                .add("reversedTxn", reversedTxn)
                .add("totalBankTransfer", totalBankTransfer)
                .toString();
    }

    public BigDecimal getReceivedAmount() {
        return receivedAmount;
    }

    public int getReceivedTxn() {
        return receivedTxn;
    }

    public BigDecimal getReversedAmount() {
        return reversedAmount;
    }

    public int getReversedTxn() {
        return reversedTxn;
    }

    public BigDecimal getTotalBankTransfer() {
        return totalBankTransfer;
    }

    public void setReceivedAmount(BigDecimal receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setReceivedTxn(int receivedTxn) {
        this.receivedTxn = receivedTxn;
    }

    public void setReversedAmount(BigDecimal reversedAmount) {
        this.reversedAmount = reversedAmount;
    }

    public void setReversedTxn(int reversedTxn) {
        this.reversedTxn = reversedTxn;
    }

    public void setTotalBankTransfer(BigDecimal totalBankTransfer) {
        this.totalBankTransfer = totalBankTransfer;
    }
}
