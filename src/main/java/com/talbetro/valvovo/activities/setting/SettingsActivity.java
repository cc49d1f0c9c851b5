/*
 * Settings screen that routes its buttons through integer action codes in navigateTo and applies
 * language changes. A choice in LanguageDialog sets the locale and stores it in AppSettings, then
 * restarts this activity so the new resources load. Leaving by the back arrow or the back key
 * opens CustomerMainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above it if it
 * is already in the task.
 */
package com.talbetro.valvovo.activities.setting;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.changePIN.ChangePINActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.registration.account_type.AccountTypeActivity;

import java.util.Locale;

import selbetra.SettingsBinding;
import app.prefs.AppSettings;

public class SettingsActivity extends AppCompatActivity implements LanguageDialog.OnClickLanguage {

    /**
     * No case in navigateTo matches 0, so passing this code starts nothing.
     */
    public static final int DEFAULT_ACTION = 0;

    public SettingsBinding binding;
    public LanguageDialog languageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        // Built once per activity instance; its radio state is set in the dialog's onCreate, which
        // runs when it is first shown.
        languageDialog = new LanguageDialog(this,this);

        binding.backImage.setOnClickListener(view -> navigateTo(1));
        binding.changePinText.setOnClickListener(view -> navigateTo(2));
        binding.languageText.setOnClickListener(view -> navigateTo(3));
        findViewById(R.id.txt_convert_to_business_account).setOnClickListener(view -> navigateTo(4));
    }

    // 1: home, 2: change PIN, 3: language dialog, 4: account type, 5: reopen settings
    public final void navigateTo(int action) {
        // Stays null for the dialog case and for any unknown code, which skips startActivity
        // below.
        Intent intent = null;
        switch (action) {
            case 3:

                languageDialog.show();

                break;


            case 2:

                intent = new Intent(this, ChangePINActivity.class);

                break;



            case 1:

                intent = new Intent(this, CustomerMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag",true);

                // Calling finish before startActivity still works, because finish only marks the
                // activity to close and the new activity is then started from it.
                finish();

                break;

            case 4:
                intent = new Intent(this,AccountTypeActivity.class);
                intent.putExtra("from_settings",true);
                break;

            case 5:

                // Restarting recreates the views and a fresh dialog under the updated locale.
                intent = new Intent(this, SettingsActivity.class);
                finish();
                break;
        }
        if (intent != null)
            startActivity(intent);

    }

    public final void setAppLanguage(String lang){

        Locale locale = new Locale(lang);

        // Locale.setDefault changes the process-wide default, which affects locale-sensitive
        // formatting elsewhere in the app.
        Locale.setDefault(locale);

        // Stored before navigateTo(5), so the restarted instance's dialog reads the new value and
        // checks the matching row.
        AppSettings.getInstance(SettingsActivity.this).languagePreference = lang;
        AppSettings.getInstance(SettingsActivity.this).save(SettingsActivity.this);

        Configuration config = getBaseContext().getResources().getConfiguration();

        config.locale = locale;

        // Derives left-to-right or right-to-left from the locale; both "en" and "bn" give
        // left-to-right.
        config.setLayoutDirection((locale));
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onEnglishSelected() {
        setAppLanguage("en");
        navigateTo(5);
    }

    @Override
    public void onBanglaSelected() {

        setAppLanguage("bn");
        navigateTo(5);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; navigateTo(1) then calls finish again and starts the home
        // screen.
        super.onBackPressed();
        navigateTo(1);
    }
}
