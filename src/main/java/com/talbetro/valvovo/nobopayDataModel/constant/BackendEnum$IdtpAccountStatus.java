package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Account states; PIN_NOT_SET comes before VERIFIED in declaration order.
 */
public enum BackendEnum$IdtpAccountStatus {
    PIN_NOT_SET,
    VERIFIED,
    NOT_FOUND,
    NOT_ATTACHED,
}
