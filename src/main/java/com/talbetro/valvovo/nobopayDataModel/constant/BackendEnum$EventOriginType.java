package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * What an event refers to: a bank account or an identity document.
 */
public enum BackendEnum$EventOriginType {
    BANK_ACCOUNT,
    IDENTITY_DOCUMENT
}
