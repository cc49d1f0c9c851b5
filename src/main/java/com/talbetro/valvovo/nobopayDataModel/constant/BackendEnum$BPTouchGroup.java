package com.talbetro.valvovo.nobopayDataModel.constant;

/**
 * Which kind of item a touch belongs to, task or service request.
 */
public enum BackendEnum$BPTouchGroup {
    TASK,
    SERVICE_REQUEST
}
