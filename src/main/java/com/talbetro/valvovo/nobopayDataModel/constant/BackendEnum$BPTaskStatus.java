package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Task states; VERIFIED and VERIFICATION_FAILED come after DONE in declaration order.
 */
public enum BackendEnum$BPTaskStatus {
    CREATED,
    READ,
    TODO,
    ASSIGNED,
    IN_PROGRESS,
    DONE,
    CANCELED,
    VERIFIED,
    VERIFICATION_FAILED
}
