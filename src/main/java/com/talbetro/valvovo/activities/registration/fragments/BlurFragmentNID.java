/*
 * Dialog that starts capture of the NID front side. Its button is guarded against rapid repeat
 * taps by DebouncedClickListener. A tap opens ImageCaptureActivity, passing along the registration
 * data that the hosting UpdateInfoActivity received.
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
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;

import java.util.Objects;

public class BlurFragmentNID extends DialogFragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mRootView = inflater.inflate(R.layout.fragment_nid_dialog, container, false);
        ((Button) mRootView.findViewById(R.id.start_capureNid)).setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onDebouncedClick(View view)
            {
                Context context = getContext();

                // Only an UpdateInfoActivity host launches the camera. With any other host, or
                // when getContext returns null because the dialog is detached, the tap does
                // nothing.
                if (context instanceof UpdateInfoActivity) {
                    UpdateInfoActivity activity = (UpdateInfoActivity) context;
                    Objects.requireNonNull(activity);
                    Intent intent = new Intent(activity, ImageCaptureActivity.class);
                    // Forwards the host's registration_data extra unchanged. getSerializableExtra
                    // gives null when the host was started without it.
                    intent.putExtra("registration_data", (RegistrationData) activity.getIntent().getSerializableExtra("registration_data"));
                    intent.putExtra("document_type", BackendEnum.DocumentType.NID.getFront());
                    activity.startActivity(intent);

                }
            }
        });

        return mRootView;

    }
}
