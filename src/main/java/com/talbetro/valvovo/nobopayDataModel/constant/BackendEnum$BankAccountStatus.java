package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Bank account verification states; NOT_SET means no account yet.
 */
public enum BackendEnum$BankAccountStatus {
    NOT_SET,        // Account not set
    PENDING,        // Pending verification
    VERIFYING,      // Verifying
    VERIFIED,       // Verified
    FAILED          // Failed
}
