/*
 * Calls the given listener's onClick immediately through a private helper, on the calling thread;
 * a null listener throws.
 */
package com.talbetro.valvovo.helper;

import android.view.View;

public class SpannableUtils {
    public static void setSpannableText(ClickListener clickListener, View context) {
        notifyListener(clickListener,context);
    }

    private static void notifyListener(ClickListener clickListener, View context) {
        clickListener.onClick();
    }

    public interface ClickListener{
        void onClick();
    }

}
