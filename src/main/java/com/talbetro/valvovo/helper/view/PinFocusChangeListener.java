/*
 * When the hidden EditText gains or loses focus, recomputes each box's selected state from the
 * accent type and text length. It then moves the cursor to the end and forwards the event to the
 * listener stored on PinEntryView, with that view as the source.
 */
package com.talbetro.valvovo.helper.view;

import android.view.View;

public class PinFocusChangeListener implements View.OnFocusChangeListener {
    public final PinEntryView pinEntryView;

    public PinFocusChangeListener(PinEntryView pinEntryView) {
        this.pinEntryView = pinEntryView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int length = pinEntryView.getEditText().getText().length();

        for (int i = 0; i < pinEntryView.getDigits(); i++) {
            View child = pinEntryView.getChildAt(i);
            boolean selected = false;

            // Losing focus leaves every box unselected, whatever the accent type.
            if (hasFocus) {
                switch (pinEntryView.getAccentType()) {
                    case 1:
                        // every digit is accented
                        selected = true;
                        break;
                    case 2:
                        // only the digit being entered is accented
                        selected = i == length || (i == pinEntryView.getDigits() - 1 && length == pinEntryView.getDigits());
                        break;
                }
            }

            child.setSelected(selected);
        }
        // Keeps the cursor after the last character so new input always appends.
        pinEntryView.getEditText().setSelection(length);
        View.OnFocusChangeListener listener = pinEntryView.getOnFocusChangeListener();
        if (listener != null) {
            listener.onFocusChange(pinEntryView, hasFocus);
        }
    }
}
