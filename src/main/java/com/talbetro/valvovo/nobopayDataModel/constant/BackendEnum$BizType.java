package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Business categories; has TK_MERCHANT, which UserType lacks.
 */
public enum BackendEnum$BizType {
    SHOP,
    ONLINE_SHOP,
    UTILITY_MERCHANT,
    TK_MERCHANT
}
