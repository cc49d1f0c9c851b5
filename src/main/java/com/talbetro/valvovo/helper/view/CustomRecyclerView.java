/*
 * RecyclerView with optional caps on measured size. When maxWidth or maxHeight is positive, the
 * parent's spec on that axis is replaced by an AT_MOST spec of the cap before RecyclerView
 * measures. A value of 0 or less keeps the parent's spec unchanged.
 */
package com.talbetro.valvovo.helper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public int maxHeight = 0;
    public int maxWidth = 0;

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Adjust width as necessary
        int measuredWidth = widthSpec;

        if (maxWidth > 0) {
            // The parent's spec is discarded, not combined with the cap. With maxWidth 300, a
            // parent EXACTLY 100 spec becomes AT_MOST 300.
            measuredWidth = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }

        int measuredHeight = heightSpec;
        if (maxHeight > 0) {
            measuredHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(measuredWidth, measuredHeight);
    }

    /**
     * The setters only store the value and do not request a layout, so a new cap takes effect at
     * the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
