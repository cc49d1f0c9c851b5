/*
 * Trims an amount field after each edit so it keeps at most two characters after the last dot, or
 * at most eight characters when there is no dot.
 */
package com.talbetro.valvovo.helper.view;

import android.text.Editable;
import android.text.TextWatcher;

public class AmountTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();

        int textLength = s.length();
        int dotIdx = -1;
        boolean toCut = false;
        if (str.contains(".")) {
            for (int i = 0; i < textLength; i++)
                if (s.charAt(i) == '.')
                    dotIdx = i;
            // Example: "12.345" has length 6 and its last dot at index 2; 2 + 3 = 5 < 6, so one
            // character is cut, leaving "12.34".
            if (dotIdx + 3 < textLength) toCut = true;
        } else {
            if (str.length() > 8) toCut = true;
        }
        // Only the final character is removed. Editing the Editable re-enters afterTextChanged, so
        // an over-long paste is trimmed one character per pass until it fits.
        if (toCut) {
            s.replace(
                    s.length() - 1,
                    s.length(),
                    "");
        }
    }
}
