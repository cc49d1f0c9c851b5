/*
 * Shows a captured photo, read from the file path in the "data" extra, and lets the user confirm
 * it for upload as an NID front, an NID back or a face picture, chosen by the "document_type"
 * extra (null means face). ImageUploadClickListener reads this activity's public fields, such as
 * the NID number, id type, registration data and subtype, to build the request and call the
 * presenter. The presenter calls back here: onComplete shows the loading dialog, and hideProgress
 * followed by a per-document success method or showError ends the request. Each success moves the
 * flow on: front goes to capturing the back, back goes to NidInfoActivity, and face goes to
 * PinSetUpActivity. The shared uploading flag stops a second upload while one is in flight.
 */
package com.talbetro.valvovo.activities.registration.nidPreviewCheck;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.NidInfoActivity;
import com.talbetro.valvovo.activities.registration.RegistrationData;
import com.talbetro.valvovo.activities.registration.RegistrationInputActivity;
import com.talbetro.valvovo.activities.registration.pinSetup.PinSetUpActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.custom_camera.documentUpload.ImageCaptureActivity;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontResponseDto;

import app.mvp.BaseMvpActivity;
import ui.listeners.ContinueClickListener;
import preview.PreviewTitleClickListener;

import java.io.ByteArrayOutputStream;

public class ImageUploadActivity
        extends BaseMvpActivity<ImageUploadContract.View, ImageUploadContract.Presenter>
        implements ImageUploadContract.View, View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public ImageView capturedImage, capturedImageFace;
    public LoadingDialog progressDialog;
    public String nidNumber, idType;
    public BackendEnum.DocSubType documentSubType;
    /**
     * ImageUploadClickListener sets this to true before sending a request; each upload success
     * callback and showError set it back to false.
     */
    public boolean uploading = false;
    public RegistrationData registrationData;
    public Activity activity;

    public ConstraintLayout hiddenLayout1, hiddenLayout2, hiddenLayout3;

    @NonNull
    @Override
    public ImageUploadContract.Presenter createPresenter() {
        // The API caller is obtained through the provider with this activity as its context.
        return new ImageUploadPresenter(NoboPayApiCallerProvider.get(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nid_preview_check);
        capturedImage = findViewById(R.id.captured_image);
        capturedImageFace = findViewById(R.id.captured_image_face);
        // BitmapFactory.decodeFile returns null when the path is missing or can't be decoded, and
        // setImageBitmap(null) then leaves the view empty.
        capturedImage.setImageBitmap(loadCapturedBitmap());
        progressDialog = new LoadingDialog(this);

        TextView tvTitle = findViewById(R.id.imagePreviewTitle);
        tvTitle.setOnClickListener(new PreviewTitleClickListener(this));

        // A null subtype means face-picture mode, both here and in ImageUploadClickListener.
        documentSubType = (BackendEnum.DocSubType) getIntent().getSerializableExtra("document_type");
        ((TextView) findViewById(R.id.tvToolbar)).setText("");

        // Face mode hides the three document layouts and shows the second ImageView, decoding the
        // same file again for it.
        if (documentSubType == null) {
            hiddenLayout1 = findViewById(R.id.cl111);
            hiddenLayout2 = findViewById(R.id.cl112);
            hiddenLayout3 = findViewById(R.id.cl113);

            hiddenLayout1.setVisibility(View.GONE);
            hiddenLayout2.setVisibility(View.GONE);
            hiddenLayout3.setVisibility(View.GONE);

            capturedImageFace.setVisibility(View.VISIBLE);
            capturedImageFace.setImageBitmap(loadCapturedBitmap());

        } else if (documentSubType.equals(BackendEnum.DocSubType.NID_FRONT)) {
            tvTitle.setText(R.string.upload_nid_front_title);
        } else if (documentSubType.equals(BackendEnum.DocSubType.NID_BACK)) {
            tvTitle.setText(R.string.upload_nid_back_title);
        }

        ImageView ivCancel = findViewById(R.id.btn_tick_cross);
        ImageView ivOk = findViewById(R.id.btn_tick_right);

        ivCancel.setOnClickListener(new ContinueClickListener(this, 1));
        ivOk.setOnClickListener(new ImageUploadClickListener(this));

        activity = this;

        // Relies on the launching intent carrying extras, because getExtras() gives null when
        // there are none and these calls would then throw.
        if (getIntent().getExtras().containsKey("registration_data")){
            registrationData = (RegistrationData) getIntent().getSerializableExtra("registration_data");
        }

        if (getIntent().getExtras().containsKey("id_type")){
            idType = getIntent().getExtras().getString("id_type");
        }

        // A "recognized_id" extra wins over the number stored in registrationData, so
        // registrationData has to be read before this step.
        if (getIntent().getExtras().containsKey("recognized_id")){
            nidNumber = getIntent().getExtras().getString("recognized_id");
        }
        else if (registrationData != null && registrationData.getNidNumber() != null){
            nidNumber = registrationData.getNidNumber();
        }
    }

    @Override
    public void hideProgress() {
        // The check guards against a call to hideProgress before onCreate has created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The file is decoded again on every call. PNG is lossless, so the quality value 100 has no
     * effect. NO_WRAP produces one line of Base64 with no line breaks.
     */
    public String encodeCapturedImageToBase64() {
        // Load the captured image
        Bitmap resizedBitmap = loadCapturedBitmap();

        // Compress the bitmap to a PNG byte array
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        // Encode the byte array to Base64
        byte[] byteArray = outputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Default options decode the image at full size without any scaling, so the upload size
     * follows the captured file.
     */
    public Bitmap loadCapturedBitmap() {
        // Path of the captured image file
        String imagePath = getIntent().getStringExtra("data");

        // Load the image at original dimensions
        return BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());
    }

    @Override
    public void onNidFrontUploaded(NidFrontResponseDto nidFrontUploadedDto) {
        uploading = false;
        // Continue with capturing the NID back side
        registrationData.setNidInformation(nidFrontUploadedDto);
        Intent nextIntent = new Intent(ImageUploadActivity.this, ImageCaptureActivity.class);
        // The capture screen is told to take the back side of the NID next, and the registration
        // data travels with it.
        nextIntent.putExtra("document_type", BackendEnum.DocumentType.NID.getBack());
        nextIntent.putExtra("registration_data", registrationData);
        startActivity(nextIntent);
    }

    @Override
    public void onNidBackUploaded(ApiResponseDto apiResponseDto) {
        uploading = false;
        // The back counts as uploaded only if the message, lowercased, equals that exact sentence;
        // any other wording records false, but the flow still goes on to NidInfoActivity.
        boolean isNidBackUploaded = apiResponseDto.getMessage().toLowerCase().equals("nid back uploaded successfully");
        registrationData.setNidBackUploaded(isNidBackUploaded);
        Intent i = new Intent(this, NidInfoActivity.class);
        i.putExtra("isDocsUploaded", true);
        i.putExtra("registration_data", registrationData);
        startActivity(i);
    }

    @Override
    public void onProfilePictureUploaded(ApiResponseDto apiResponseDto) {
        uploading = false;
        Intent nextIntent = new Intent(ImageUploadActivity.this, PinSetUpActivity.class);
        // The PIN screen gets the mobile number as its own extra along with the whole registration
        // data.
        nextIntent.putExtra("phone_number", registrationData.getMobileNumber());
        nextIntent.putExtra("registration_data", registrationData);
        nextIntent.putExtra("isDocsUploaded", true);
        startActivity(nextIntent);
    }

    @Override
    public void onComplete() {
        // The presenter calls this just before it starts a request, so it opens the dialog that
        // hideProgress later dismisses.
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public void showSuccess(SuccessModel model) {
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // The two-argument form is used with a generic "failed" title.
        showError(getResources().getString(R.string.failed), errorModel);
    }

    @Override
    public void showError(String string, ErrorModel errorModel) {
        // Clearing the flag lets the user press confirm again after any failure.
        uploading = false;
        // A 401 shows an alert whose action starts RegistrationInputActivity with a retry label;
        // any other code shows a plain alert with the given title and the server message.
        if (errorModel.getHttpCode() == 401) {
            Intent nidIntent = new Intent(this, RegistrationInputActivity.class);

            DialogHelper.showAlertWithAction(
                    activity,
                    getResources().getString(R.string.image_upload_failed_v2),
                    errorModel.getMessage(),
                    nidIntent,
                    getResources().getString(R.string.try_again_string));
        } else {
            DialogHelper.showSimpleAlertDialog(this, string, errorModel.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
