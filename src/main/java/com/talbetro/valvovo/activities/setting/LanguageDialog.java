/*
 * Non-cancelable, horizontally centered dialog with an English row and a Bangla row. Each row tap
 * is forwarded to the OnClickLanguage listener; the dialog itself neither dismisses nor saves
 * anything. When it is created, it checks the radio icon of the language currently stored in
 * AppSettings.
 */
package com.talbetro.valvovo.activities.setting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talbetro.valvovo.R;

import app.prefs.AppSettings;

public class LanguageDialog extends Dialog {
    public final Context context;
    public ImageView englishIcon;
    public ImageView banglaIcon;
    public boolean isEnglish;
    public final OnClickLanguage listener;

    public LanguageDialog(@NonNull Context context, OnClickLanguage listener) {
        super(context, R.style.Theme_Dialog);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_language);

        // Centers the dialog horizontally; setAttributes applies the changed params to the window.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(layoutParams);

        setTitle(null);
        // The back key and outside taps cannot close the dialog; in SettingsActivity, picking a
        // row finishes the activity instead.
        setCancelable(false);
        setOnCancelListener(null);
        // Replaces the theme's window background with transparency, so only the inflated layout
        // draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        englishIcon = findViewById(R.id.img_english);
        banglaIcon = findViewById(R.id.img_bangla);

        // The null check allows the dialog to be built without a listener, in which case row taps
        // do nothing.
        findViewById(R.id.ll_english).setOnClickListener(v -> {
            if (listener != null)
                listener.onEnglishSelected();
        });

        findViewById(R.id.ll_bangla).setOnClickListener(v -> {
            if (listener != null)
                listener.onBanglaSelected();
        });

        // Any stored value other than exactly "en" selects the Bangla row; "bn" and "EN" both do.
        isEnglish = AppSettings.getInstance(this.context).languagePreference
                .equals("en");

        if (isEnglish) {
            englishIcon.setImageResource(R.drawable.ic_checked_radio_button);
            banglaIcon.setImageResource(R.drawable.ic_unchecked_radio_button);
        } else {
            englishIcon.setImageResource(R.drawable.ic_unchecked_radio_button);
            banglaIcon.setImageResource(R.drawable.ic_checked_radio_button);
        }

    }


    public interface OnClickLanguage {
        void onEnglishSelected();

        void onBanglaSelected();
    }
}
