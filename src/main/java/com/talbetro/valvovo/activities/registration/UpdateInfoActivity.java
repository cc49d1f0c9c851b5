package com.talbetro.valvovo.activities.registration;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.fragments.BlurFragmentNID;
import com.talbetro.valvovo.activities.registration.fragments.BlurFragmentSelfie;

/**
 * KYC hub of the registration: while the NID is not uploaded ("isDocsUploaded" false) it offers
 * the NID capture (BlurFragmentNID), afterwards the selfie (BlurFragmentSelfie). The dialogs read
 * "registration_data" from this activity's intent and open the camera.
 */
public class UpdateInfoActivity extends AppCompatActivity {

    public boolean docsUploaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        // The default is false, so a missing extra starts at the NID step.
        docsUploaded = getIntent().getBooleanExtra("isDocsUploaded", false);

        TextView title = findViewById(R.id.tv_title);
        title.setText(docsUploaded ? R.string.take_selfie : R.string.provide_nid_personal_info);

        // The dialog is added once; after a configuration change the fragment manager restores it.
        if (savedInstanceState == null) {
            DialogFragment dialog = docsUploaded ? new BlurFragmentSelfie() : new BlurFragmentNID();
            // The dialog is not cancelable, so back or an outside tap cannot dismiss it.
            dialog.setCancelable(false);
            // The tag names the step of the dialog the fragment manager holds.
            dialog.show(getSupportFragmentManager(), docsUploaded ? "selfie" : "nid");
        }
    }
}
