/*
 * Lets the user turn fingerprint login on or off, or first registers a fingerprint when none is
 * registered. onResume picks the mode. With a registration, it shows the switch and update row;
 * without one, it sets fingerprintUnavailable, hides both and adds FingerprintRegistrationFragment
 * on the back stack. The fragment calls onFingerprintStateChanged when it detaches, which either
 * closes the screen, if registration was needed, or pops the fragment and refreshes the views. The
 * switch state is stored in AppSettings, and every view update reads it back from there.
 */
package com.talbetro.valvovo.activities.fingerprint;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.click.DebouncedClickListener;
import app.prefs.AppSettings;
import app.prefs.UserSession;

import com.talbetro.valvovo.R;

import callbacks.UpdateClickListener;

import security.FingerprintUtil;

public class FingerprintConfigurationActivity extends AppCompatActivity implements FingerprintConfigurationView {

    public Context context;
    public Toolbar toolbar;
    public TextView statusText;

    public AppSettings fingerprintSettings;
    public LinearLayout statusLayout;
    public LinearLayout updateLayout;
    public SwitchCompat fingerprintSwitch;
    public boolean fingerprintUnavailable;

    /**
     * popBackStack removes the transaction added by showRegistrationFragment; any exception is
     * logged and otherwise ignored.
     */
    public void clearFragmentBackStack() {
        try {
            getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            Log.d("Fingerprint", "Error:" + e.toString());
        }
    }

    /**
     * The update row is visible only while fingerprint is enabled: switching on shows it and
     * switching off hides it. The switch is set from the saved value, not from the last tap.
     */
    public void updateFingerprintViews() {
        statusText.setText(R.string.configure_fingerprint);
        invalidateOptionsMenu();

        statusLayout.setVisibility(View.VISIBLE);
        updateLayout.setVisibility(fingerprintSettings.isFingerprintEnabled() ? View.VISIBLE : View.GONE);
        // setChecked fires the change listener only when the value differs, so calling this from
        // that listener does not loop.
        fingerprintSwitch.setChecked(fingerprintSettings.isFingerprintEnabled());
    }

    public void showRegistrationFragment() {
        statusText.setText(R.string.register_fingerprint);
        invalidateOptionsMenu();

        FragmentManager manager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

        // addToBackStack lets clearFragmentBackStack or the back key remove this fragment again.
        transaction.add(R.id.fragment_registration, new FingerprintRegistrationFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_fprint);

        context = this;
        UserSession prefs = UserSession.getInstance(this);
        fingerprintSettings = AppSettings.getInstance(this);

        toolbar = findViewById(R.id.toolbarWhite);
        statusText = toolbar.findViewById(R.id.tvToolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                onBackPressed();
            }
        });

        fingerprintSwitch = findViewById(R.id.cb_fingerprint_status);
        updateLayout = findViewById(R.id.lay_fingerprint_update);
        statusLayout = findViewById(R.id.lay_fingerprint_status);

        fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new value is saved before the views refresh, because updateFingerprintViews
                // reads it back from the settings.
                fingerprintSettings
                        .setFingerprintEnabled(isChecked)
                        .save(context);

                updateFingerprintViews();
                Log.d("Fingerprint", "ConfigChangedTo:" + isChecked);
            }
        });

        updateLayout.setOnClickListener(new UpdateClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is checked on every resume, so a fingerprint registered or removed while the screen
        // was away is picked up on return.
        if (FingerprintUtil.isFingerprintRegistered(context)) {
            updateFingerprintViews();
            this.clearFragmentBackStack();
        }

        else {
            // The flag makes onFingerprintStateChanged finish the activity once the registration
            // fragment leaves, instead of returning to the switch.
            fingerprintUnavailable = true;

            showRegistrationFragment();
            statusLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFingerprintStateChanged() {
        if (fingerprintUnavailable) {
            finish();
        } else {
            this.clearFragmentBackStack();
            updateFingerprintViews();
        }
    }
}
