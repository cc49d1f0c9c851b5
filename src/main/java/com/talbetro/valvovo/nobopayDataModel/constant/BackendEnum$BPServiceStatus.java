package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Service request states in declaration order, CREATED first.
 */
public enum BackendEnum$BPServiceStatus {
    CREATED,
    IN_PROGRESS,
    COMPLETED
}
