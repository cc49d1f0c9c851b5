/*
 * FrameLayout that makes itself square from its width spec. Children are measured with the width
 * spec on both axes.
 */
package com.talbetro.valvovo.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayoutMeasuringWidth extends FrameLayout {

    public SquareFrameLayoutMeasuringWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The measured size is the width spec's size on both sides, whatever the height spec or
        // children; a 400px width spec gives 400 by 400.
        setMeasuredDimension(width, width);
    }
}
