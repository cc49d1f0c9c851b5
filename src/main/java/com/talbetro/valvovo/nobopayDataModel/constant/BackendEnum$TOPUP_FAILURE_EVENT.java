package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * What a top-up failure triggers: switch vendor or count the error.
 */
public enum BackendEnum$TOPUP_FAILURE_EVENT {
    CHANGE_VENDOR,  // Will cause vendor to change
    INC_COUNTER     // Will cause error counter to increment
}
