/*
 * Shows snackbars by status code: 1 gives a red error bar, 3 a green success bar, and any other
 * value a plain bar shown for the long duration. Error and success bars allow up to ten lines of
 * text and stay up until their OK action dismisses them.
 */
package com.talbetro.valvovo.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.talbetro.valvovo.R;

public class SnackbarHelper {

    public static void showSnackBar(Context context, View rootView, String statusMessage, int isSuccess) {
        // A null message shows nothing, for every code.
        if (statusMessage == null) return;
        if (isSuccess == 1) {
            showSnackBarError(rootView, statusMessage);
        }  else if (isSuccess == 3) {
            showSnackBarSuccess(context, rootView, statusMessage);
        } else {
            // Uses the make overload that takes a context as well as the view.
            Snackbar snackbar = Snackbar.make(context, rootView, statusMessage, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    public static void showSnackBarError(View rootView, String statusMessage) {
        if (statusMessage == null) return;
        Snackbar snackbar = Snackbar.make(rootView, statusMessage, Snackbar.LENGTH_LONG);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // Ten lines lets a long message show in full instead of being cut short.
        textView.setMaxLines(10);

        snackbar.setBackgroundTint(Color.parseColor("#C4161C"));
        snackbar.setAction(rootView.getContext().getResources().getString(R.string.ok), view -> dismissSnackbar(snackbar, view));
        // Indefinite duration overrides the LENGTH_LONG passed to make, so the bar stays until it
        // is dismissed.
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    public static void showSnackBarSuccess(Context context, View rootView, String statusMessage) {
        if (statusMessage == null) return;
        Snackbar snackbar = Snackbar.make(rootView, statusMessage, Snackbar.LENGTH_LONG);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(10);

        // Resources.getColor(int) resolves the color without applying a theme.
        int color = context.getResources().getColor(R.color.snackBarGreen);
        snackbar.setBackgroundTint(color);

        snackbar.setAction(rootView.getContext().getResources().getString(R.string.ok), view -> dismissSuccessSnackbar(snackbar, view));
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    private static void dismissSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    public static void dismissSuccessSnackbar(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }
}
