/*
 * Hosts AddressUploadFragment in profile mode for editing the user's saved addresses, under a
 * toolbar whose navigation clicks go to ToolbarNavigationListener. The fragment reports back
 * through the two listener interfaces. A successful save shows a confirmation and leaves the
 * screen, and a help request shows a toast and posts ShowHelpRunnable on the fragment's handler.
 */
package com.talbetro.valvovo.activities.profile.address;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.nobopayDataModel.dto.user.AddressDto;

import profileaddress.ShowHelpRunnable;
import profileaddress.ToolbarNavigationListener;

public class ProfileAddressActivity extends AppCompatActivity implements AddressUploadFragment.ReadListener, AddressUploadFragment.UploadListener{

    public static final int NO_FLAG = 0;

    public AddressUploadFragment fragment;

    public Toolbar toolbar;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_address);

        toolbar = findViewById(R.id.toolbarWhite);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(this));

        TextView toolbarTitle = findViewById(R.id.tvToolbar);

        toolbarTitle.setText(this.getString(R.string.address));

        Bundle arguments = new Bundle();

        // The fragment compares its flag against this profile string to switch into profile mode.
        arguments.putString("FLAG", this.getString(R.string.profile));

        // After recreation the FragmentManager has already restored the fragment into the
        // container, so it is looked up instead of adding a second copy.
        fragment = savedInstanceState == null ? null
                : (AddressUploadFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        if (fragment == null) {
            fragment = new AddressUploadFragment();

            fragment.setArguments(arguments);

            FragmentManager manager = getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();

            transaction.add(R.id.fragment, fragment);

            transaction.commit();
        }

        new Handler();
    }

    @Override
    public void onHelpRequested() {
        Toast.makeText(this, getString(R.string.help_with_address), Toast.LENGTH_SHORT).show();
        AddressUploadFragment fragment = this.fragment;
        // The fragment's handler is created in its onCreateView, so this depends on the fragment's
        // view having been created.
        fragment.handler.post(new ShowHelpRunnable(fragment));
    }

    @Override
    public void onAddressSaved(AddressDto address) {
        Toast.makeText(this, getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();

        // Going back closes this screen once the update is confirmed.
        onBackPressed();
    }

    @Override
    public void onPrevious() {
        Toast.makeText(this, getResources().getString(R.string.previous), Toast.LENGTH_SHORT).show();
    }

}
