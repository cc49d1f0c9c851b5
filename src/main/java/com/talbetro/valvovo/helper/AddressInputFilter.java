/*
 * Input filter for text fields that refuses any inserted text containing a UTF-16 surrogate
 * character, and leaves all other input untouched.
 */
package com.talbetro.valvovo.helper;

import android.text.InputFilter;
import android.text.Spanned;

public class AddressInputFilter implements InputFilter {

    // rejects input that contains surrogate characters (such as emoji)
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE) {
                // Returning an empty string discards the whole inserted chunk, so pasting a word
                // with one emoji in it inserts nothing at all.
                return "";
            }
        }
        // Null tells the framework to keep the source text unchanged.
        return null;
    }
}
