package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Mobile top-up billing kinds.
 */
public enum BackendEnum$MOBILE_TOPUP_TYPE {
    PREPAID,
    POSTPAID
}
