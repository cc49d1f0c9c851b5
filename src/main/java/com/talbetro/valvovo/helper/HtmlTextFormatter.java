/*
 * Parses HTML into styled text, using the flagged Html.fromHtml on API 24 and later and the
 * one-argument form below that.
 */
package com.talbetro.valvovo.helper;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class HtmlTextFormatter {

    public static Spanned fromHtmlText(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }
}
