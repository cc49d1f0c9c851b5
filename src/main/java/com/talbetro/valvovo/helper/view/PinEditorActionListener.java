/*
 * Handles the keyboard Done action for PinEntryView's hidden EditText. The action is always
 * consumed, but the PIN listener is called only when the entry length equals the configured digit
 * count.
 */
package com.talbetro.valvovo.helper.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class PinEditorActionListener implements TextView.OnEditorActionListener {
    public final PinEntryView pinEntryView;

    public PinEditorActionListener(PinEntryView pinEntryView) {
        this.pinEntryView = pinEntryView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handled = true;
            String entry = pinEntryView.getEditText().getText().toString();
            // With 4 digits, "123" is consumed without a callback and "1234" calls
            // onPinEntered("1234").
            if (entry.length() == pinEntryView.getDigits()) {
                PinEntryView.OnPinEnteredListener pinEnteredListener = pinEntryView.getOnPinEnteredListener();
                if (pinEnteredListener != null) {
                    pinEnteredListener.onPinEntered(entry);
                }
            }
        }
        // Any other action returns false, so the default editor handling still runs.
        return handled;
    }
}
