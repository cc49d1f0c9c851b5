/*
 * Sets up and starts a fingerprint scan from the constructor. If the alias from KeyStoreHelper has
 * no key yet, it first generates an EC secp256r1 signing key in the Android Keystore that needs
 * user authentication. It then initialises a SHA256withECDSA Signature with that private key and
 * passes it as the CryptoObject to FingerprintManager.authenticate, with this object as the system
 * callback. System outcomes become FingerPrintCallback calls: a match calls
 * onFingerprintRecognized. A rejected finger, a setup exception, or error code 7 while not
 * cancelled calls onFingerprintError with a localized message.
 */
package com.talbetro.valvovo.helper.finger_print;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.talbetro.valvovo.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;

import keystore.KeyStoreHelper;

/**
 * FingerprintManager and KeyGenParameterSpec exist only from API level 23, so this class must only
 * be constructed on such devices.
 */
@TargetApi(23)
public class FingerPrintRegistrationHelper extends FingerprintManager.AuthenticationCallback {
    public Context context;
    public Signature signature;
    public CancellationSignal cancellationSignal;
    /**
     * Reset to false each time a scan starts; while true, onAuthenticationError does not report
     * the lock-out message.
     */
    public boolean cancelled;
    public FingerPrintRegistrationHelper.FingerPrintCallback callback;

    public FingerPrintRegistrationHelper(Context context,
                                         FingerPrintCallback callback) {
        this.context = context;
        this.callback = callback;

        // The same alias is used to check for, generate and load the key, so an existing key is
        // reused across constructions.
        String keyName = KeyStoreHelper.getKeyName(context);

        if (!KeyStoreHelper.hasKey(keyName)) {
            try {
                KeyPairGenerator kpg = KeyPairGenerator
                        .getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");

                // User authentication is required, so the private key can sign only after a
                // successful scan, which is why the Signature is handed to authenticate below.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_SIGN)
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                        .setUserAuthenticationRequired(true);

                kpg.initialize(builder.build());
                kpg.generateKeyPair();
            } catch (InvalidAlgorithmParameterException |
                    NoSuchAlgorithmException | NoSuchProviderException e) {
                // Key generation failures are thrown unchecked out of the constructor rather than
                // reported through the callback.
                throw new RuntimeException(e);
            }
        }


        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");

            // An AndroidKeyStore instance must be loaded, with a null parameter, before keys can
            // be read from it.
            keyStore.load(null);

            PrivateKey key = (PrivateKey) keyStore.getKey(keyName, null);

            signature = Signature.getInstance("SHA256withECDSA");

            // An InvalidKeyException here, for example a key the Keystore no longer accepts, is
            // caught below and reported as an authentication error.
            signature.initSign(key);

            cancellationSignal = new CancellationSignal();
            cancelled = false;

            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(signature);

            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(FingerprintManager.class);
            // Flags 0 and a null handler; the system delivers results to the overridden callback
            // methods of this object.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);

        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            Log.d("FingerPrintError", e.toString());
            // On any setup exception no scan is started; the error is logged and reported once
            // through the callback.
            callback.onFingerprintError(context.getResources().getString(R.string.finger_print_auth_error));
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Only error code 7 is surfaced, with the lock-out message, and only while not cancelled;
        // every other error is only logged.
        if (!cancelled && errMsgId == 7) {
            callback.onFingerprintError(context.getResources().getString(R.string.finger_print_lock_out));
        }

        Log.d("FingerPrintError", errString + " " + errMsgId);
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that was read but not recognised gets the same message as a setup failure.
        callback.onFingerprintError(context.getResources().getString(R.string.finger_print_auth_error));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The result and its signed CryptoObject are not used; only the fact of success is passed
        // on.
        callback.onFingerprintRecognized();
    }

    public interface FingerPrintCallback {
        void onFingerprintRecognized();

        void onFingerprintError(String error);
    }
}
