package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Identity verification states, in the same order as BankAccountStatus.
 */
public enum BackendEnum$IdentityStatus {
    NOT_SET,        // Identity not set
    PENDING,        // Pending verification
    VERIFYING,      // Verifying
    VERIFIED,       // Verified
    FAILED          // Failed
}
