package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Account lifecycle states; ordinal() follows this declaration order.
 */
public enum BackendEnum$AccountStatus {
    PENDING,
    BANK_VERIFIED,
    ID_VERIFIED,
    ACTIVE,
    SUSPENDED,
    DEBIT_BLOCK,
    CLOSED
}
