/*
 * Watches the PIN field and keeps the fragment's confirm button in step with how long the entry
 * is.
 */
package authlisteners;

import android.text.Editable;
import android.text.TextWatcher;

import com.talbetro.valvovo.activities.auth.AuthFragment;

/**
 * Enables the confirm button only while the PIN field holds 4 digits.
 */
public class PinTextWatcher implements TextWatcher {
    public final AuthFragment fragment;

    public PinTextWatcher(AuthFragment fragment) {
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
        // Compares the character count only, so 3 or 5 characters disable the button and exactly 4
        // enable it.
        fragment.confirmButton.setEnabled(s.length() == 4);
    }
}
