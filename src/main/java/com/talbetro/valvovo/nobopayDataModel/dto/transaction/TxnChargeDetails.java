/*
 * One charge on a transaction, kept as an exact BigDecimal amount. The amount stays null when the
 * JSON omits it.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.transaction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One charge applied to a transaction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TxnChargeDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal amount;

    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
}
