/*
 * Identifies a wallet by numeric id and by a wallet number string, together with its balance.
 * Jackson can fill it through its setters. The class keeps no link between the id, the number and
 * the balance.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.user;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.math.BigDecimal;

public class WalletDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal balance;
    private long walletId;
    private String walletNo;

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("walletId", walletId)
                .add("walletNo", walletNo)
                .add("balance", balance)
                .toString();
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public long getWalletId() {
        return walletId;
    }

    public String getWalletNo() {
        return walletNo;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setWalletId(long walletId) {
        this.walletId = walletId;
    }

    public void setWalletNo(String walletNo) {
        this.walletNo = walletNo;
    }
}
