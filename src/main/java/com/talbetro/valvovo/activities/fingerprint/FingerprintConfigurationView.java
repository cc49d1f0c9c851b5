/*
 * Callback the registration fragment calls on its host when it detaches.
 */
package com.talbetro.valvovo.activities.fingerprint;

public interface FingerprintConfigurationView {
    void onFingerprintStateChanged();
}
