/*
 * Dialog that starts profile picture capture. Its button is guarded against rapid repeat taps by
 * DebouncedClickListener. A tap opens ImageCaptureActivity with the registration data that the
 * hosting UpdateInfoActivity received.
 */
package com.talbetro.valvovo.activities.registration.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.RegistrationData;
import com.talbetro.valvovo.activities.registration.UpdateInfoActivity;
import com.talbetro.valvovo.custom_camera.documentUpload.ImageCaptureActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.util.Objects;

public class BlurFragmentSelfie extends DialogFragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mRootView = inflater.inflate(R.layout.fragment_selfie_dialog, container, false);
        ((Button) mRootView.findViewById(R.id.start_selfie)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view)
            {
                Context context = getContext();
                // Only an UpdateInfoActivity host launches the camera. With any other host, or
                // when the dialog is detached and getContext returns null, the tap does nothing.
                if (context instanceof UpdateInfoActivity) {
                    UpdateInfoActivity activity = (UpdateInfoActivity) context;
                    Objects.requireNonNull(activity);
                    Intent intent = new Intent(activity, ImageCaptureActivity.class);
                    RegistrationData registrationData = (RegistrationData) activity.getIntent().getSerializableExtra("registration_data");

                    // The document type is the PROFILE_PIC constant. BlurFragmentNID passes the
                    // NID front side here instead, and that is the only difference between the two
                    // dialogs' launch intents.
                    intent.putExtra("document_type", EnumConstant.PictureType.PROFILE_PIC);
                    intent.putExtra("registration_data", registrationData);
                    activity.startActivity(intent);
                }
            }
        });

        return mRootView;

    }
}
