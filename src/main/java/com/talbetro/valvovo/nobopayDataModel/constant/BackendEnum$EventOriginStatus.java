package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Outcome shared by bank account and document events.
 */
public enum BackendEnum$EventOriginStatus {
    VERIFIED,               // Will denote ACCEPT/VERIFIED for both BankAccount and Document
    REJECTED;               // Will denote REJECTED for both BankAccount and Document
}
