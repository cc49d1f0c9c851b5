package security;

import android.content.Context;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

import app.prefs.AppInfo;
import app.prefs.UserSession;

/**
 * The fingerprint signing key: an EC key pair in AndroidKeyStore whose alias is built from the
 * user id and this install's uuid (the same name is sent to the server as the key name).
 */
public final class FingerprintUtil {

    private FingerprintUtil() {
    }

    public static String getKeyName(long userId, String deviceId) {
        // Example: userId 42 and deviceId abc give "42_abc".
        return userId + "_" + deviceId;
    }

    /** Alias of the current user's key on this install. */
    public static String getKeyName(Context context) {
        return getKeyName(UserSession.getInstance(context).userId, AppInfo.getInstance(context).randomUuid);
    }

    /** The current user's private key, or null when there is none or the keystore fails. */
    public static Key getKey(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) opens AndroidKeyStore; it takes no stream and no password.
            keyStore.load(null);
            // Keystore keys have no password. An alias with no entry returns null.
            return keyStore.getKey(getKeyName(context), null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A key is valid while it can still be used for signing; enrolling a new fingerprint
     * invalidates it for good.
     */
    public static boolean isKeyValid(Key key) {
        // Also false for null, since null is no PrivateKey.
        if (!(key instanceof PrivateKey)) {
            return false;
        }
        try {
            // Only initSign is tried; no data is signed.
            Signature.getInstance("SHA256withECDSA").initSign((PrivateKey) key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the server has the key of this user and install and the key still works. */
    public static boolean isFingerprintRegistered(Context context) {
        // The flag is checked first, so the keystore is never opened while fpTokenSent is false.
        return UserSession.getInstance(context).fpTokenSent && isKeyValid(getKey(context));
    }
}
