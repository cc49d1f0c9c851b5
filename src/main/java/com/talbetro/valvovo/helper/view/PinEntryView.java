/*
 * PIN input widget made of `digits` DigitView boxes followed by one hidden EditText as the last
 * child, at index `digits`. Layout and all three helper listeners rely on that child order. Typing
 * goes into the EditText, whose length is capped at `digits`. PinTextWatcher copies each
 * character, or the mask, into the matching box. PinTextWatcher and PinFocusChangeListener set
 * each box's selected state, which DigitView draws as an accent bar. PinEditorActionListener calls
 * OnPinEnteredListener on Done once the PIN is complete.
 */
package com.talbetro.valvovo.helper.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.talbetro.valvovo.R;


public class PinEntryView extends ViewGroup {
    /**
     * Number of boxes and the EditText's maximum length; defaults to 4 when the attribute is
     * absent.
     */
    public int digits;
    public int inputType;
    /**
     * The helper listeners treat 1 as accenting every box and 2 as accenting only the box being
     * typed into; any other value, including the default 0, accents none.
     */
    public int accentType;

    public int digitWidth;
    public int digitHeight;
    public int digitSpacing;
    public int digitTextSize;
    public int digitBackground;
    public int digitTextColor;
    public int digitElevation;

    public int accentWidth;
    public int accentColor;
    /**
     * With the default "*" every typed character is shown as the mask; an empty mask makes
     * PinTextWatcher show the raw characters.
     */
    public String mask = "*";
    /**
     * When false, DigitView draws its accent bar whether or not it is selected.
     */
    public boolean accentRequiresFocus;
    public EditText editText;
    /**
     * Stored here because setOnFocusChangeListener is overridden. PinFocusChangeListener calls it
     * with this view as the source when the hidden EditText gains or loses focus.
     */
    public OnFocusChangeListener focusChangeListener;
    public OnPinEnteredListener pinEnteredListener;

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The numeric indices below are positions in R.styleable.PinEntryView and must match its
        // order.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PinEntryView);

        // Without attributes, the widget defaults to 4 digits and phone-style input.
        digits = a.getInt(11, 4);
        inputType = a.getInt(13, InputType.TYPE_CLASS_PHONE);
        accentType = a.getInt(1, 0);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Dimension defaults are 50dp by 50dp boxes, 20dp spacing, 15sp text, a 3dp accent bar and
        // no elevation, all converted to pixels with the display metrics.
        digitWidth = a.getDimensionPixelSize(9, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics));
        digitHeight = a.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics));
        digitSpacing = a.getDimensionPixelSize(6, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics));
        digitTextSize = a.getDimensionPixelSize(8, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, metrics));

        accentWidth = a.getDimensionPixelSize(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics));
        digitElevation = a.getDimensionPixelSize(4, 0);

        Resources.Theme theme = getContext().getTheme();
        TypedValue defBackground = new TypedValue();
        theme.resolveAttribute(android.R.attr.windowBackground, defBackground, true);
        // Without an attribute, the box background falls back to the resource id the theme's
        // windowBackground resolves to.
        digitBackground = a.getResourceId(3, defBackground.resourceId);

        TypedValue defTextColor = new TypedValue();
        theme.resolveAttribute(android.R.attr.textColorPrimary, defTextColor, true);
        // If the theme attribute points at a resource, the color is loaded from it; otherwise the
        // TypedValue data already holds the color.
        digitTextColor = a.getColor(7,
                defTextColor.resourceId > 0 ? getResources().getColor(defTextColor.resourceId) : defTextColor.data);


        TypedValue defAccent = new TypedValue();
        theme.resolveAttribute(R.attr.colorAccent, defAccent, true);
        accentColor = a.getColor(12,
                defAccent.resourceId > 0 ? getResources().getColor(defAccent.resourceId) : defAccent.data);

        String maskString = a.getString(10);
        if (maskString != null) {
            this.mask = maskString;
        }

        accentRequiresFocus = a.getBoolean(0, true);

        // The TypedArray is released here, so every attribute must be read before this line.
        a.recycle();

        // The boxes are added first so they occupy child indices 0 to digits - 1.
        for (int i = 0; i < digits; i++) {
            DigitView view = new DigitView(getContext());
            view.setWidth(digitWidth);
            view.setHeight(digitHeight);
            view.setBackgroundResource(digitBackground);
            view.setTextColor(digitTextColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
            view.setGravity(Gravity.CENTER);
            view.setElevation(digitElevation);
            addView(view);
        }

        // Transparent text and background plus a hidden cursor keep the EditText invisible while
        // it still receives the typed input.
        editText = new EditText(getContext());
        {
            editText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            editText.setTextColor(getResources().getColor(android.R.color.transparent));
            editText.setCursorVisible(false);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
            editText.setInputType(inputType);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.setOnEditorActionListener(new PinEditorActionListener(this));
            editText.setOnFocusChangeListener(new PinFocusChangeListener(this));
            editText.addTextChangedListener(new PinTextWatcher(this));
        }
        // Added last, at index `digits`, where onLayout and the listeners expect it.
        addView(editText);
    }

    /**
     * Going through setText triggers PinTextWatcher, which blanks every box.
     */
    public void clear() {
        editText.setText("");
    }

    public int getAccentColor() {
        return accentColor;
    }

    public boolean getAccentRequiresFocus() {
        return accentRequiresFocus;
    }

    public int getAccentType() {
        return accentType;
    }

    public int getAccentWidth() {
        return accentWidth;
    }

    public int getDigitBackground() {
        return digitBackground;
    }

    public int getDigitElevation() {
        return digitElevation;
    }

    public int getDigitHeight() {
        return digitHeight;
    }

    public int getDigitSpacing() {
        return digitSpacing;
    }

    public int getDigitTextColor() {
        return digitTextColor;
    }

    public int getDigitTextSize() {
        return digitTextSize;
    }

    public int getDigitWidth() {
        return digitWidth;
    }

    public int getDigits() {
        return digits;
    }

    public EditText getEditText() {
        return editText;
    }

    public int getInputType() {
        return inputType;
    }

    public String getMask() {
        return mask;
    }

    /**
     * Returns the stored listener rather than one registered on this View through the framework.
     */
    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    public OnPinEnteredListener getOnPinEnteredListener() {
        return pinEnteredListener;
    }

    /**
     * The live Editable of the hidden EditText, so edits made through it update the boxes through
     * PinTextWatcher.
     */
    public Editable getText() {
        return editText.getText();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < digits; i++) {
            View child = getChildAt(i);

            // Example: with 150px boxes, 60px spacing, no padding and no elevation, box 2 spans
            // left 300 + 120 = 420 to right 570.
            int left = (digitWidth * i) + (i > 0 ? digitSpacing * i : 0);
            // Boxes are offset by the elevation on the left and by half of it on top, inside the
            // extra room onMeasure reserves.
            left = getPaddingLeft() + left + digitElevation;
            int top = getPaddingTop() + digitElevation / 2;
            int right = left + digitWidth;
            int bottom = top + digitHeight;

            child.layout(left, top, right, bottom);
        }

        View child = getChildAt(digits);
        // The hidden EditText is laid out 1px wide and full height at the left edge, so it keeps a
        // place in the layout without showing.
        child.layout(0, 0, 1, getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes only from the attributes and padding; the parent's specs are ignored.
        // Four 150px boxes with 60px spacing give 600 + 180 = 780 content width.
        int contentWidth = (digitWidth * digits) + (digitSpacing * (digits - 1));
        int width = getPaddingLeft() + contentWidth + getPaddingRight() + digitElevation * 2;
        int height = getPaddingTop() + digitHeight + getPaddingBottom() + digitElevation * 2;

        setMeasuredDimension(width, height);
        // Children get the height EXACTLY. contentWidth is passed raw as the width spec, which
        // carries no mode bits and so reads as UNSPECIFIED with that size; onLayout then places
        // each box at digitWidth.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(contentWidth, heightMeasureSpec);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from this view's onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // setText refills the boxes through PinTextWatcher, and the cursor is moved to the end so
        // further typing appends.
        editText.setText(savedState.editTextValue);
        editText.setSelection(savedState.editTextValue.length());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        // Only the entered text is added on top of the superclass state.
        savedState.editTextValue = editText.getText().toString();
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch down focuses the hidden EditText, shows the soft keyboard and consumes the
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, 0);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        focusChangeListener = l;
    }

    public void setOnPinEnteredListener(OnPinEnteredListener l) {
        pinEnteredListener = l;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public void setText(CharSequence text) {
        // Text longer than the digit count is cut first; with 4 digits "123456" becomes "1234".
        if (text.length() > digits) {
            text = text.subSequence(0, digits);
        }
        editText.setText(text);
    }

    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    /**
     * Carries the typed PIN through a save and restore of view state.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public String editTextValue;

        /**
         * Reads in the same order writeToParcel writes: superclass state first, then the text.
         */
        private SavedState(Parcel in) {
            super(in);
            editTextValue = in.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(editTextValue);
        }
    }

    /**
     * Inner, not static, so it reads accentWidth and accentRequiresFocus from the enclosing view.
     * The paint color is copied from accentColor only at construction.
     */
    public class DigitView extends AppCompatTextView {
        public Paint paint;

        public DigitView(Context context) {
            super(context, null, 0);

            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(accentColor);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draws a bar accentWidth pixels tall along the bottom edge. With the 3dp default on a
            // 50dp box, that is the lowest 3dp of the box.
            if (isSelected() || !accentRequiresFocus) {
                canvas.drawRect(0, getHeight() - accentWidth, getWidth(), getHeight(), paint);
            }
        }
    }
}
