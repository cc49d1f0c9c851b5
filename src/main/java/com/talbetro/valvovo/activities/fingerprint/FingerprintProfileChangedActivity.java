/*
 * Asks the user to set up fingerprint login again or skip it, with a checkbox that turns the saved
 * fingerprint setting off. Setup and skip share one click handler: both apply the checkbox and
 * finish, and setup also opens FingerprintConfigurationActivity. A hide_btn extra of true hides
 * both, leaving only back or up navigation to close the screen.
 */
package com.talbetro.valvovo.activities.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.click.DebouncedClickListener;
import app.prefs.AppSettings;

import com.talbetro.valvovo.R;

public class FingerprintProfileChangedActivity extends AppCompatActivity implements View.OnClickListener {

    public Button setupButton;
    public boolean hideButtons = false;

    @Override
    public void onClick(View v) {
        // The checkbox is read at click time; leaving it unchecked keeps the setting as it was.
        CheckBox chkDelFpKey = findViewById(R.id.cb_delete_key);
        if (chkDelFpKey.isChecked()) {
            AppSettings
                    .getInstance(this)
                    .setFingerprintEnabled(false)
                    .save(this);
        }

        if (v == setupButton) {
            startActivity(new Intent(this, FingerprintConfigurationActivity.class));
        }
        // Both setup and skip finish this screen; for setup, this happens after starting the
        // configuration screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_print_profile_changed);

        Toolbar mToolbar = findViewById(R.id.toolbarWhite);
        mToolbar.setTitle(R.string.configure_fingerprint);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null)
                hideButtons = bundle.getBoolean("hide_btn", false);
        }

        setupButton = findViewById(R.id.setupFpBtn);
        TextView skipText = findViewById(R.id.tv_skip_fp);

        if (hideButtons) {
            // INVISIBLE keeps their space in the layout, and no click listener is attached to them
            // in this case.
            setupButton.setVisibility(View.INVISIBLE);
            skipText.setVisibility(View.INVISIBLE);
        } else {
            setupButton.setOnClickListener(this);
            skipText.setOnClickListener(this);
        }
    }
}
