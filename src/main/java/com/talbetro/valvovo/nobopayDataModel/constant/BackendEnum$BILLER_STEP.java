package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Biller flow steps; GENERAL covers neither payment nor enquiry.
 */
public enum BackendEnum$BILLER_STEP {
    PAYMENT,
    ENQUIRY,
    GENERAL
}
