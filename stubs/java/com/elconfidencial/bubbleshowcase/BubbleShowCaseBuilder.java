// Stand-in for BubbleShowCase-Android (com.elconfidencial.bubbleshowcase), which is not served: called members only.
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class BubbleShowCaseBuilder {
    final Activity activity;
    String title;
    String description;
    View targetView;
    Drawable closeActionImage;
    int backgroundColor = Color.WHITE;
    int textColor = Color.BLACK;
    BubbleShowCaseListener listener;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) { this.title = title; return this; }

    public BubbleShowCaseBuilder description(String description) { this.description = description; return this; }

    public BubbleShowCaseBuilder targetView(View targetView) { this.targetView = targetView; return this; }

    public BubbleShowCaseBuilder closeActionImage(Drawable image) { this.closeActionImage = image; return this; }

    public BubbleShowCaseBuilder backgroundColor(int color) { this.backgroundColor = color; return this; }

    public BubbleShowCaseBuilder textColor(int color) { this.textColor = color; return this; }

    public BubbleShowCaseBuilder listener(BubbleShowCaseListener listener) { this.listener = listener; return this; }

    public BubbleShowCase show() {
        BubbleShowCase showCase = new BubbleShowCase(this);
        showCase.show();
        return showCase;
    }
}
