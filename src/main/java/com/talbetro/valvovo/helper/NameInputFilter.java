/*
 * Limits typed text to letters, spaces, dots and hyphens, and blocks input that would put two
 * spaces in a row; returning an empty string rejects the change.
 */
package com.talbetro.valvovo.helper;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameInputFilter implements InputFilter {
    public Pattern namePattern = Pattern.compile("^[a-z A-Z.-]+$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = namePattern.matcher(source.toString());
        if (!matcher.matches()) {
            // An empty source, as in a deletion, also fails the pattern, but returning "" still
            // lets the deletion through.
            return "";
        }
        StringBuilder currentInput = new StringBuilder();
        currentInput.append(dest.toString());
        currentInput.append(source.toString());
        String s = currentInput.toString();
        // Existing text is followed by the new input, e.g. "Ann " plus " " gives "Ann  ", which is
        // rejected.
        if (s.contains("  ")) {
            return "";
        }
        return source;
    }
}
