/*
 * Makes a span of text clickable and styles it: a click runs the optional listener and then
 * invalidates the host view, and drawing applies the span's own underline flag and color.
 */
package com.talbetro.valvovo.helper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClickableTextSpan extends ClickableSpan {

    public final SpannableUtils.ClickListener clickListener;
    public final boolean underlined;
    public final int color;

    public ClickableTextSpan(@Nullable SpannableUtils.ClickListener clickListener, boolean underlined, int color) {
        this.clickListener = clickListener;
        this.underlined = underlined;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (clickListener != null) {
            clickListener.onClick();
        }

        // Invalidating makes the widget redraw, so the span's draw state is applied again after
        // the click.
        widget.invalidate();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Super runs first because it sets the default link color and underline, which the two
        // calls below then override.
        super.updateDrawState(ds);
        ds.setUnderlineText(underlined);
        ds.setColor(color);
    }
}
