/*
 * Kinds of push notification stored on FcmData, limited to payment-received and money-received.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

public enum NotificationType
{
    PAYMENT_RECEIVED, MONEY_RECEIVED
}
