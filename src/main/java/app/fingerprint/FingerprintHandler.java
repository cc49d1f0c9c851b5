package app.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.talbetro.valvovo.helper.finger_print.FingerPrintListener;

/**
 * Runs one fingerprint scan for a CryptoObject and reports to the listener; cancelled marks a
 * cancel made by the app, so its error callback is not taken for a sensor failure.
 */
@TargetApi(23)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    public final Context context;
    public final FingerPrintListener listener;
    public FingerprintManager.CryptoObject cryptoObject;
    public CancellationSignal cancellationSignal;
    public boolean cancelled;

    public FingerprintHandler(Context context, FingerPrintListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startAuth(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
        // Each scan gets a new signal, because a cancelled one stays cancelled.
        cancellationSignal = new CancellationSignal();
        // Reset so that a cancel from an earlier scan doesn't hide this scan's errors.
        cancelled = false;
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        // Without a fingerprint service there is no scan and no callback at all.
        if (fingerprintManager != null) {
            // The flags must be 0. A null Handler delivers the callbacks on the main looper.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Lock-out and other sensor errors end the scan: the user goes on with the PIN.
        if (!cancelled) {
            listener.onFallbackToPin();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // The finger didn't match, but the scan keeps running, unlike after onAuthenticationError.
        listener.onFingerprintFailed();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.onFingerprintSuccess();
    }
}
