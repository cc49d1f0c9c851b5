/*
 * Watches the fingerprint registration PIN field and clears the shown message once there is input.
 */
package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.talbetro.valvovo.activities.fingerprint.FingerprintRegistrationFragment;

/**
 * Clears the last message as soon as the user types in the PIN field.
 */
public class PinTextWatcher implements TextWatcher {
    public final FingerprintRegistrationFragment fragment;

    public PinTextWatcher(FingerprintRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only clears when text is present, so deleting down to an empty field leaves the current
        // message as it is.
        if (s.length() > 0) {
            fragment.messageText.setText("");
        }
    }
}
