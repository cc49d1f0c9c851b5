/*
 * Handles the confirm button on the image preview: it builds one upload request from the
 * activity's public state and sends it through the activity's presenter. The activity's
 * documentSubType picks the request: null means a face picture, then NID front or NID back.
 * Debouncing comes from the base class, and the activity's uploading flag also blocks a repeat
 * while a request is pending.
 */
package com.talbetro.valvovo.activities.registration.nidPreviewCheck;

import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidBackRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ProfilePictureRequestDto;

import app.prefs.UserSession;

public class ImageUploadClickListener extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(View v) {
        // Stops a second upload while the earlier one is still waiting for its presenter callback.
        if (activity.uploading) {
            return;
        }

        // The presenter puts UserSession's jwtToken on the API caller, so when the session has no
        // token the registration flow's token is copied in first.
        if (UserSession.instance.jwtToken == null) {
            UserSession.getInstance(activity.getApplicationContext()).jwtToken = activity.registrationData.getToken();
        }

        // Set before the request is built; only the activity's success callbacks and showError
        // clear it.
        activity.uploading = true;

        if (activity.documentSubType == null) {
            // Upload face image
            ProfilePictureRequestDto profilePictureRequestDto = new ProfilePictureRequestDto();
            profilePictureRequestDto.setNidNumber(activity.nidNumber);
            profilePictureRequestDto.setRequestId(activity.registrationData.getRequestID());
            // The image is sent as a single-line Base64 PNG, together with the NID number and the
            // registration request id.
            profilePictureRequestDto.setProfilePicture(activity.encodeCapturedImageToBase64());
            activity.presenter.uploadProfilePicture(profilePictureRequestDto, activity.getApplicationContext());
        } else if (activity.documentSubType.equals(BackendEnum.DocSubType.NID_FRONT)) {
            // Upload NID front image
            NidFrontRequestDto nidFrontRequestDto = new NidFrontRequestDto();
            nidFrontRequestDto.setPhotoFrontSide(activity.encodeCapturedImageToBase64());
            nidFrontRequestDto.setRequestId(activity.registrationData.getRequestID());
            nidFrontRequestDto.setNidNo(activity.nidNumber);
            nidFrontRequestDto.setNidType(activity.idType);
            // The front and back requests also carry the id type taken from the "id_type" extra,
            // which may be null if that extra was absent.
            activity.presenter.uploadNidFront(nidFrontRequestDto, activity.getApplicationContext());
        } else if (activity.documentSubType.equals(BackendEnum.DocSubType.NID_BACK)) {
            // Upload NID back image
            NidBackRequestDto nidBackRequestDto = new NidBackRequestDto();
            nidBackRequestDto.setPhotoBackSide(activity.encodeCapturedImageToBase64());
            nidBackRequestDto.setRequestId(activity.registrationData.getRequestID());
            nidBackRequestDto.setNidNo(activity.nidNumber);
            nidBackRequestDto.setNidType(activity.idType);

            activity.presenter.uploadNidBack(nidBackRequestDto, activity.getApplicationContext());
        }
    }


    /**
     * The activity whose fields supply every request value and whose presenter sends the request.
     */
    public final ImageUploadActivity activity;

    public ImageUploadClickListener(ImageUploadActivity activity) {
        this.activity = activity;
    }
}
