package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Declared low to high, so compareTo orders by priority.
 */
public enum BackendEnum$Priority {
    LOW, MEDIUM, HIGH
}
