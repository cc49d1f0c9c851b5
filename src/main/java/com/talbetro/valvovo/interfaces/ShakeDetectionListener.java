/*
 * Declares a one-method callback type whose implementers supply onShake, taking no arguments and
 * returning nothing.
 */
package com.talbetro.valvovo.interfaces;

public interface ShakeDetectionListener {
    void onShake();
}
