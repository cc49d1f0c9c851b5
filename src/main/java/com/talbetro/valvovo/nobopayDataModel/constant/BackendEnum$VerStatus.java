package com.talbetro.valvovo.nobopayDataModel.constant;

public enum BackendEnum$VerStatus {
    /**
     * Verification states; EFT_PENDING is a separate pending state declared first.
     */
    EFT_PENDING, PENDING, REJECTED, VERIFIED
}
