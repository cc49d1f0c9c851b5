package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Micro-transaction verification states.
 */
public enum BackendEnum$MicroTxnStatus {
    PENDING,            // Pending status
    VERIFIED,           // Verified status
    FAILED              // Failed status
}
