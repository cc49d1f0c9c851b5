/*
 * Holds the limits for one transaction service: a minimum and maximum amount per transaction, and
 * per-day and per-month maxima for both total amount and number of transactions. Every limit is a
 * double, including the counts, and each is stored without checks, so nothing here makes sure a
 * minimum stays below a maximum or that values are positive. TxnConfigDto nests one instance as
 * its limit.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TxnLimitDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String transactionService;

    /**
     * Any limit missing from the input stays at 0.0, since primitive doubles have no null value.
     */
    private double maxAmountPerTxn;

    private double maxCountPerMonth;

    private double maxAmountPerMonth;

    private double maxAmountPerDay;

    private double maxCountPerDay;

    private double minAmountPerTxn;


    public TxnLimitDto() {
    }

    /**
     * The parameters run in a different order from the field declarations: after the service come
     * maxAmountPerDay, maxAmountPerMonth, maxAmountPerTxn, maxCountPerDay, maxCountPerMonth, then
     * minAmountPerTxn. All six limits are doubles, so the compiler cannot catch swapped arguments.
     */
    public TxnLimitDto(String transactionService, double maxAmountPerDay, double maxAmountPerMonth, double maxAmountPerTxn, double maxCountPerDay, double maxCountPerMonth, double minAmountPerTxn) {
        this.transactionService = transactionService;
        this.maxAmountPerDay = maxAmountPerDay;
        this.maxAmountPerMonth = maxAmountPerMonth;
        this.maxAmountPerTxn = maxAmountPerTxn;
        this.maxCountPerDay = maxCountPerDay;
        this.maxCountPerMonth = maxCountPerMonth;
        this.minAmountPerTxn = minAmountPerTxn;
    }


    public double getMaxAmountPerDay() {
        return maxAmountPerDay;
    }

    public double getMaxAmountPerMonth() {
        return maxAmountPerMonth;
    }

    public double getMaxAmountPerTxn() {
        return maxAmountPerTxn;
    }

    public double getMaxCountPerDay() {
        return maxCountPerDay;
    }

    public double getMaxCountPerMonth() {
        return maxCountPerMonth;
    }

    public double getMinAmountPerTxn() {
        return minAmountPerTxn;
    }

    public String getTransactionService() {
        return transactionService;
    }

    public void setMaxAmountPerDay(double maxAmountPerDay) {
        this.maxAmountPerDay = maxAmountPerDay;
    }

    public void setMaxAmountPerMonth(double maxAmountPerMonth) {
        this.maxAmountPerMonth = maxAmountPerMonth;
    }

    public void setMaxAmountPerTxn(double maxAmountPerTxn) {
        this.maxAmountPerTxn = maxAmountPerTxn;
    }

    public void setMaxCountPerDay(double maxCountPerDay) {
        this.maxCountPerDay = maxCountPerDay;
    }

    public void setMaxCountPerMonth(double maxCountPerMonth) {
        this.maxCountPerMonth = maxCountPerMonth;
    }

    public void setMinAmountPerTxn(double minAmountPerTxn) {
        this.minAmountPerTxn = minAmountPerTxn;
    }

    /**
     * Writes transactionService, yet bean-style binding sees this setter under the property name
     * serviceType, while the getter exposes transactionService.
     */
    public void setServiceType(String serviceType) {
        this.transactionService = serviceType;
    }

    @Override
    public String toString() {
        // Labels the transactionService value as serviceType in the output.
        return "TxnLimtiDto{" +
                "serviceType='" + transactionService + '\'' +
                ",maxAmountPerDay ='" + maxAmountPerDay + '\'' +
                ", maxAmountPerTxn='" + maxAmountPerTxn + '\'' +
                ", maxAmountPerMonth='" + maxAmountPerMonth + '\'' +
                ", maxCountPerMonth='" + maxCountPerMonth + '\'' +
                ", maxAmountPerMonth='" + maxAmountPerMonth + '\'' +
                ", minAmountPerTxn=" + minAmountPerTxn +
                '}';
    }
}
