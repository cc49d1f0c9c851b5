package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Telco operator codes used as stored names.
 */
public enum BackendEnum$TELCO_OPERATOR {
    GP, BL, TT, ROBI, AIRTEL
}
