/*
 * Forwards a completed PIN from the PIN entry view to the AuthFragment, hiding the soft keyboard
 * before the PIN is submitted.
 */
package app.listeners;

import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.helper.view.PinEntryView;

public final class AuthPinEnteredListener implements PinEntryView.OnPinEnteredListener {

    public final AuthFragment fragment;

    public AuthPinEnteredListener(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPinEntered(String pin) {
        fragment.hideKeyboard();
        fragment.submitPin(pin);
    }


}
