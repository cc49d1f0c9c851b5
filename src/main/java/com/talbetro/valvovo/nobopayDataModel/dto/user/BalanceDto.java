/*
 * Holds a wallet balance as an exact BigDecimal. The balance stays null if the reply has no
 * balance field.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BalanceDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
