package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * User categories; shares three names with BizType but lacks TK_MERCHANT.
 */
public enum BackendEnum$UserType {
    CUSTOMER,
    SHOP,
    ONLINE_SHOP,
    UTILITY_MERCHANT
}
