/*
 * Callbacks a fingerprint prompt can report: success, failure, or switching to PIN entry.
 */
package com.talbetro.valvovo.helper.finger_print;

public interface FingerPrintListener {
    void onFingerprintSuccess();

    void onFingerprintFailed();

    void onFallbackToPin();
}
