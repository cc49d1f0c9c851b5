/*
 * Declares a memberless interface; implementing it adds a type but no required methods.
 */
package com.talbetro.valvovo.interfaces;

public interface PaymentHelper {
}
