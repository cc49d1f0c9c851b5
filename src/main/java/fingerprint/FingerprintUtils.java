package fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.prefs.AppSettings;
import security.FingerprintUtil;

/**
 * Whether fingerprint can be used to authorise a payment, and the alias of the signing key.
 */
public final class FingerprintUtils {

    /**
     * Static helpers only.
     */
    private FingerprintUtils() {
    }

    /**
     * Needs API 23+, a sensor with enrolled fingerprints, a secure lock screen, the permission,
     * fingerprint turned on in the settings and a key registered with the server.
     */
    public static boolean isFingerprintAvailable(Context context) {
        // FingerprintManager and getSystemService(Class) exist only from API 23, so this check has
        // to run first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // Either service may be null on devices without the feature. The short-circuit stops
        // before they are dereferenced.
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()
                || keyguardManager == null || !keyguardManager.isKeyguardSecure()
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED
                || !fingerprintManager.hasEnrolledFingerprints()) {
            return false;
        }
        // Only once the device can use fingerprints at all does this need both the in-app switch
        // and a key registered through FingerprintUtil.
        return AppSettings.getInstance(context).isFingerprintEnabled()
                && FingerprintUtil.isFingerprintRegistered(context);
    }

    /**
     * Gives the same alias as KeyStoreHelper.getKeyName, because both call
     * FingerprintUtil.getKeyName(context).
     */
    public static String getKeyAlias(Context context) {
        return FingerprintUtil.getKeyName(context);
    }
}
