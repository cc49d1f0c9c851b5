/*
 * Derives short app hashes from this package's signing certificates. Each signature string is
 * joined to the package name with a space, hashed with SHA-256, cut to nine bytes and
 * Base64-encoded down to eleven characters. getAppSignatures reads the signatures through the
 * wrapped context's PackageManager and passes each one to the static computeHash, collecting the
 * non-null results.
 */
package com.talbetro.valvovo.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class AppSignatureHelper extends ContextWrapper {
    public static final String TAG = AppSignatureHelper.class.getSimpleName();

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * Returns an empty list when the package lookup fails, and skips any signature whose hash
     * comes back null instead of adding it.
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appCodes = new ArrayList<>();

        try {
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            Signature[] signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;

            for (Signature signature : signatures) {
                String hash = computeHash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }
        return appCodes;
    }

    public static String computeHash(String packageName, String signature) {
        Log.d(TAG, signature);
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // keep only the first 9 bytes of the digest
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            // encode into Base64
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // Nine bytes are 72 bits, which Base64 writes as exactly twelve characters with no
            // padding; keeping the first NUM_HASHED_BYTES (11) characters drops the last one.
            base64Hash = base64Hash.substring(0, NUM_HASHED_BYTES);

            Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash));
            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
        }
        // Reached only when SHA-256 is unavailable, in which case callers get null.
        return null;
    }

    /**
     * Used as a count of Base64 characters kept, not of bytes.
     */
    private static final int NUM_HASHED_BYTES = 11;
}
