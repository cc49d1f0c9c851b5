package security;

import android.content.Context;

/**
 * Tells whether the stored fingerprint key can still sign (it cannot after the device's
 * fingerprints changed).
 */
public final class FingerprintKeyChecker {

    private FingerprintKeyChecker() {
    }

    /**
     * Also false when no key exists or the keystore cannot be read.
     */
    public static boolean isKeyValid(Context context) {
        return FingerprintUtil.isKeyValid(FingerprintUtil.getKey(context));
    }
}
