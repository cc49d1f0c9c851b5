package com.talbetro.valvovo.payment_models;

import java.io.Serializable;

/**
 * Common serializable base of the payment models (merchant, QR, recharge, send money).
 */
public abstract class BasePayment implements Serializable {
}
