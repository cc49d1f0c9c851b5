/*
 * Runs when the PIN entry view reports a full PIN: it hides the keyboard and sends the
 * registration with that PIN.
 */
package callbacks;

import com.talbetro.valvovo.activities.fingerprint.FingerprintRegistrationFragment;
import com.talbetro.valvovo.helper.view.PinEntryView;

/**
 * A complete PIN sends the public key registration.
 */
public final class PinEnteredListener implements PinEntryView.OnPinEnteredListener {
    public final FingerprintRegistrationFragment fragment;

    public PinEnteredListener(FingerprintRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPinEntered(String pin) {
        // If hiding the keyboard fails, the error is swallowed so the registration is still sent.
        try {
            fragment.hideKeyboard();
        } catch (Exception ignored) {
        }
        fragment.submitRegistration(pin);
    }
}
