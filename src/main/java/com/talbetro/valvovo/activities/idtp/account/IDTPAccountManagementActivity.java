/*
 * Builds the IDTP account menu screen: a toolbar whose navigation button goes back, and three
 * rows, each wired to its own click listener. Every listener receives this activity, from which
 * the matching screen is started.
 */
package com.talbetro.valvovo.activities.idtp.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talbetro.valvovo.R;

import ui.actions.DefaultAccountClickListener;
import ui.actions.DeviceRegistrationClickListener;
import ui.actions.NavigationBackListener;
import ui.actions.UpdateAliasClickListener;

/**
 * IDTP account menu: update alias, set the default account, register this device. Each entry
 * opens its own screen on top of this one.
 */
public class IDTPAccountManagementActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idtp_account_management);

        toolbar = findViewById(R.id.toolbarWhite);
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.account_manage);
        // setSupportActionBar must come first; until it runs, getSupportActionBar returns null and
        // the next line would throw.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationBackListener(this));

        // The listeners get this activity as their context, so the screens they open sit above
        // this menu.
        findViewById(R.id.tv_update_alias).setOnClickListener(new UpdateAliasClickListener(this));
        findViewById(R.id.tv_default_account).setOnClickListener(new DefaultAccountClickListener(this));
        findViewById(R.id.tv_device_registration).setOnClickListener(new DeviceRegistrationClickListener(this));
    }
}
