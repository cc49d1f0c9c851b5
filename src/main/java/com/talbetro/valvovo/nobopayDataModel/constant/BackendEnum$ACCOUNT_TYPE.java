package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Kinds of linked payment account; renaming a constant changes its name() string.
 */
public enum BackendEnum$ACCOUNT_TYPE {
    BANK,
    CARD,
    MFS,
}
