package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Address categories; order matters only if ordinal() is relied on.
 */
public enum BackendEnum$AddressType {
    PRESENT,
    PERMANENT,
    BUSINESS
}
