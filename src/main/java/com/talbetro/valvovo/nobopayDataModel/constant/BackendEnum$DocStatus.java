package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Document review states, including a separate image-check pending state.
 */
public enum BackendEnum$DocStatus {
    PENDING,
    REJECTED,
    VERIFIED,
    IMAGE_VERIFICATION_PENDING,
}
