/*
 * After each edit of the hidden EditText, shows the mask, or the raw character when the mask is
 * null or empty, in each box up to the text length and blanks the rest. Box accents are updated
 * here only while the EditText has focus. Unfocused boxes keep the state PinFocusChangeListener
 * set when focus was lost.
 */
package com.talbetro.valvovo.helper.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class PinTextWatcher implements TextWatcher {
    public final PinEntryView pinEntryView;

    public PinTextWatcher(PinEntryView pinEntryView) {
        this.pinEntryView = pinEntryView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Length is read once; the loop does not change the Editable, so it stays valid for every
        // box.
        int length = editable.length();

        for (int i = 0; i < pinEntryView.getDigits(); i++) {
            if (editable.length() > i) {
                String digit = String.valueOf(editable.charAt(i));

                if ((pinEntryView.getMask() != null) && !(pinEntryView.getMask().length() == 0)) {
                    // The whole mask string replaces the character, so a multi-character mask
                    // appears in full in each filled box.
                    digit = pinEntryView.getMask();
                }

                ((TextView) pinEntryView.getChildAt(i)).setText(digit);
            } else {
                ((TextView) pinEntryView.getChildAt(i)).setText("");
            }


            // Without focus the accents are left alone, because PinFocusChangeListener cleared
            // them when focus was lost.
            if (pinEntryView.getEditText().hasFocus()) {
                boolean selected = false;
                View child = pinEntryView.getChildAt(i);
                switch (pinEntryView.getAccentType()) {
                    case 1:
                        // every digit is accented
                        selected = true;
                        break;
                    case 2:
                        // only the digit being entered is accented
                        selected = (i == length || (i == pinEntryView.getDigits() - 1 && length == pinEntryView.getDigits()));
                        break;
                }

                child.setSelected(selected);
            }
        }
    }
}
