/*
 * Carries the account id and the amount the user reports seeing deposited. Unknown JSON fields are
 * ignored.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Verifies a pending bank account by the small amount deposited into it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ValidateBankAccountDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so a reply that omits the id leaves 0 rather than null.
     */
    private int accountId;
    /**
     * BigDecimal keeps the reported sum exact, with no binary rounding as with double.
     */
    private BigDecimal amount;

    public int getAccountId() { return accountId; }
    public void setAccountId(int accountId) { this.accountId = accountId; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
}
