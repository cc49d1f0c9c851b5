package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Transaction kinds; RTP has separate request and process steps.
 */
public enum BackendEnum$IdtpTxnType {
    SEND_MONEY,
    PAYMENT,
    FUND_TRANSFER,
    REQUEST_RTP,
    PROCESS_RTP
}
