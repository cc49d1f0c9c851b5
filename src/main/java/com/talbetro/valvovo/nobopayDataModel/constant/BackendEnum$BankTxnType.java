package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Bank transaction kinds; MICRO_TXN is separate from cash movements.
 */
public enum BackendEnum$BankTxnType {
    CASH_IN,
    CASH_OUT,
    MICRO_TXN,
    CARD_TXN
}
