/*
 * Looks up key names in AndroidKeyStore, delegating the naming to FingerprintUtil.
 */
package keystore;

import android.content.Context;

import java.security.KeyStore;

import security.FingerprintUtil;

/**
 * AndroidKeyStore look-ups for the fingerprint key.
 */
public final class KeyStoreHelper {

    private KeyStoreHelper() {
    }

    public static String getKeyName(Context context) {
        return FingerprintUtil.getKeyName(context);
    }

    public static boolean hasKey(String keyName) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The keystore must be loaded before containsAlias can be used; AndroidKeyStore takes
            // null because it has no file or password.
            keyStore.load(null);
            return keyStore.containsAlias(keyName);
        } catch (Exception e) {
            // Any keystore failure is reported as "no key", so callers cannot tell a missing key
            // from an unreadable store.
            return false;
        }
    }
}
