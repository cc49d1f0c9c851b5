// Stand-in for BubbleShowCase-Android (com.elconfidencial.bubbleshowcase), which is not served: called members only.
package com.elconfidencial.bubbleshowcase;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A bubble with title, description and close icon shown under the target view. */
public class BubbleShowCase {
    final BubbleShowCaseBuilder builder;
    PopupWindow popup;

    BubbleShowCase(BubbleShowCaseBuilder builder) {
        this.builder = builder;
    }

    /**
     * Unlike the library, which dims the screen around the highlighted target and reports taps on
     * the target through onTargetClick, this stub draws no dim layer and never calls
     * onTargetClick; only the bubble, close-icon and outside-touch callbacks fire.
     */
    void show() {
        final View target = builder.targetView;
        if (target != null && (target.getWidth() == 0 || target.getHeight() == 0)) {
            // wait until the target has been laid out
            target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    show();
                }
            });
            return;
        }
        LinearLayout bubble = new LinearLayout(builder.activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(32, 24, 32, 24);
        bubble.setBackgroundColor(builder.backgroundColor);
        if (builder.closeActionImage != null) {
            ImageView close = new ImageView(builder.activity);
            close.setImageDrawable(builder.closeActionImage);
            close.setOnClickListener(v -> { if (builder.listener != null) builder.listener.onCloseActionImageClick(this); else dismiss(); });
            bubble.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        }
        for (String text : new String[]{builder.title, builder.description}) {
            if (text == null) continue;
            TextView view = new TextView(builder.activity);
            view.setText(text);
            view.setTextColor(builder.textColor);
            bubble.addView(view);
        }
        bubble.setOnClickListener(v -> { if (builder.listener != null) builder.listener.onBubbleClick(this); });
        popup = new PopupWindow(bubble, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_OUTSIDE && builder.listener != null) {
                builder.listener.onBackgroundDimClick(this);
                return true;
            }
            return false;
        });
        if (target != null) {
            popup.showAsDropDown(target);
        } else {
            popup.showAtLocation(builder.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }
}
