package callbacks;

import com.talbetro.valvovo.activities.fingerprint.FingerprintRegistrationFragment;

/**
 * Shows a message on the registration screen; posted to the UI thread.
 */
public final class ShowMessageRunnable implements Runnable {
    public final FingerprintRegistrationFragment fragment;
    public final String message;

    public ShowMessageRunnable(FingerprintRegistrationFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // Touches a view, so this must run on the UI thread.
        fragment.messageText.setText(message);
    }
}
