package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Top-up vendor identifiers; name() strings are the stored values.
 */
public enum BackendEnum$TOPUP_VENDOR_IDENTIFIER {
    SSD_TECH,
    PRAN_RFL,
    PORTONICS
}
