package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Transaction outcomes; like BankTxnStatus but with REJECTED added.
 */
public enum BackendEnum$IdtpTxnStatus {
    PENDING,
    REQUESTED,
    SUCCESS,
    FAILED,
    TIMEOUT,
    CALL_FAILED,
    REJECTED,
}
