/*
 * Hosts the basic-info fragment for the profile screen. onCreate sets up the toolbar with an up
 * arrow that acts as back. On first creation it then adds a BasicInfoUploadFragment whose FLAG
 * argument is the profile string, which makes the fragment fetch and show the user's data itself.
 * The activity implements the fragment's listener interfaces, so a successful save shows a toast
 * and closes the screen.
 */
package com.talbetro.valvovo.activities.profile.basicInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BasicInfoDto;

public class ProfileDoc_n_BasicInfoActivity extends AppCompatActivity implements
        BasicInfoUploadFragment.UploadListener,
        BasicInfoUploadFragment.ProfileUpdateListener {


    public static final int DEFAULT_CODE = 0;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_doc_n_basic_info);


        toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so it is
        // not null here.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The navigation icon follows the same path as the system back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        TextView tvToolbar = findViewById(R.id.tvToolbar);
        tvToolbar.setText(getString(R.string.basic_information));

        Bundle dataBundle = new Bundle();
        // The fragment compares this value with the same profile string; only an exact match makes
        // it fetch the profile and addresses.
        dataBundle.putString("FLAG", getString(R.string.profile));

        // On recreation the fragment manager restores the existing fragment with its arguments,
        // and adding another would put a second copy in R.id.fragment. The toolbar setup comes
        // before this return because the views are new on every creation.
        if (savedInstanceState != null) return;
        Fragment fragmentPage = new BasicInfoUploadFragment();

        fragmentPage.setArguments(dataBundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.fragment, fragmentPage);
        fragmentTransaction.commit();

    }

    @Override
    public void onProfileUpdated(BasicInfoDto basicInfo) {
        // The toast confirms the save, and going back closes this screen.
        Toast.makeText(this, getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();

        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result with data and request code 224 closes the screen; other codes
        // leave it open.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 224)
                    onBackPressed();
            }
        }
    }


}
