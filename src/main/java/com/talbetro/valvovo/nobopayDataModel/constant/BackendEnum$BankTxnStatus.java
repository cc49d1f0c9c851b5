package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Bank transaction outcomes; TIMEOUT and CALL_FAILED are distinct from FAILED.
 */
public enum BackendEnum$BankTxnStatus {
    PENDING,
    REQUESTED,
    SUCCESS,
    FAILED,
    TIMEOUT,
    CALL_FAILED,
}
