package com.talbetro.valvovo.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A non-cancelable dialog showing only a spinner, shown while a request is running.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView; calling it after the content is
        // set makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        if (getWindow() != null) {
            // The transparent background leaves only the spinner visible over the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** The same dialog with its spinner padded by left, top, right and bottom pixels (camera screens). */
    public LoadingDialog(Context context, int left, int top, int right, int bottom) {
        this(context);
        if (getWindow() != null) {
            // The padding sits on the decor view, so it moves the spinner inside the window.
            getWindow().getDecorView().setPadding(left, top, right, bottom);
        }
    }
}
