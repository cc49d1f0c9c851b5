package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Nominee check states; INVALID is the failure state.
 */
public enum BackendEnum$NomineeStatus {
    PENDING,
    VERIFIED,
    INVALID
}
