/*
 * Reads the capture target and the registration data from the intent, obtains camera permission,
 * then configures and attaches one CameraxFragment. The fragment reports back through the
 * PictureProcessingListener callbacks. Each callback builds an ImageUploadActivity intent with
 * uploadIntent, and only onPictureRecognized adds the document type and any recognised ID values.
 * If permission is refused, the screen closes without showing the camera.
 */
package com.talbetro.valvovo.custom_camera.documentUpload;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.RegistrationData;
import com.talbetro.valvovo.activities.registration.nidPreviewCheck.ImageUploadActivity;
import com.talbetro.valvovo.custom_camera.CameraxFragment;
import com.talbetro.valvovo.custom_camera.CustomCameraFragment;
import com.talbetro.valvovo.custom_camera.recognition.RECOGNITION_TYPE;
import com.talbetro.valvovo.custom_camera.recognition.TextRecognizedModel;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;

import java.io.Serializable;

/**
 * Hosts the camera (CameraxFragment) for one capture: the NID front or back when "document_type"
 * is a DocSubType (back camera, document check), otherwise a selfie (front camera, face and
 * liveness check). The saved picture goes to ImageUploadActivity for preview and upload.
 */
public class ImageCaptureActivity extends AppCompatActivity implements CustomCameraFragment.PictureProcessingListener {

    /**
     * Request code that onRequestPermissionsResult matches, so results of other permission
     * requests are ignored.
     */
    public static final int CAMERA_PERMISSION_REQUEST = 101;
    public BackendEnum.DocSubType documentSubType;
    public RegistrationData registrationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_capture);
        Serializable documentType = getIntent().getSerializableExtra("document_type");
        // A picture type (the selfie) leaves documentSubType null, which ImageUploadActivity reads
        // as a face photo.
        if (documentType instanceof BackendEnum.DocSubType) {
            documentSubType = (BackendEnum.DocSubType) documentType;
        }
        // May be null when the caller sent no registration data; showCamera checks it before
        // reading NID information.
        registrationData = (RegistrationData) getIntent().getSerializableExtra(RegistrationData.KEY_REGISTRATION_DATA);

        // On recreation the fragment manager restores the fragment already attached, so the
        // permission check and showCamera run only on first creation to avoid stacking a second
        // camera.
        if (savedInstanceState == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                showCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            }
        }
    }

    public void showCamera() {
        CameraxFragment fragment = new CameraxFragment();
        if (documentSubType == null) {
            fragment.faceMode = true;
            fragment.isSelf = true;
            fragment.useRotation = true;
            fragment.imageFileName = "selfie";
        } else {
            fragment.faceMode = false;
            fragment.useRotation = false;
            // Only NID_BACK selects back recognition; every other subtype, including PASSPORT or
            // DRIVING_BACK, falls through to NID_FRONT.
            fragment.recognitionType = documentSubType == BackendEnum.DocSubType.NID_BACK
                    ? RECOGNITION_TYPE.NID_BACK : RECOGNITION_TYPE.NID_FRONT;
            // The file name follows the enum name, for example NID_FRONT gives "nid_front", so
            // renaming a DocSubType constant changes the saved file name.
            fragment.imageFileName = documentSubType.name().toLowerCase();
            // The back side is checked for the holder's name read from the front upload.
            if (registrationData != null && registrationData.getNidInformation() != null) {
                fragment.nidArgOne = registrationData.getNidInformation().getCustomerNameEn();
                fragment.nidArgTwo = registrationData.getNidInformation().getNidNo();
            }
        }
        // replace rather than add keeps a single camera fragment in the container if showCamera
        // runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        // An empty grantResults means the permission dialog was dismissed, which is treated like a
        // denial and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCamera();
        } else {
            finish();
        }
    }

    @Override
    public void onPictureSaved(Uri uri, Rect rect) {
        // No "document_type" extra is added here, so ImageUploadActivity reads it as null, the
        // same as for a selfie.
        startActivity(uploadIntent(uri));
    }

    @Override
    public void onPictureRecognized(Uri uri, TextRecognizedModel recognizedData) {
        Intent intent = uploadIntent(uri);
        // Null for a selfie, because documentSubType is set only for a DocSubType extra.
        intent.putExtra("document_type", documentSubType);
        if (recognizedData != null) {
            // The id type is sent even when no number was read, so the receiver may get "id_type"
            // without "recognized_id".
            intent.putExtra("id_type", recognizedData.getIdType());
            // Only a number that was actually read replaces the one in the registration data.
            if (recognizedData.getIdentificationNumber() != null && recognizedData.getIdentificationNumber().length() > 0) {
                intent.putExtra("recognized_id", recognizedData.getIdentificationNumber());
            }
        }
        startActivity(intent);
    }

    /** The saved file path goes in "data"; ImageUploadActivity decodes the picture from it. */
    public Intent uploadIntent(Uri uri) {
        Intent intent = new Intent(this, ImageUploadActivity.class);
        intent.putExtra("data", uri.toString());
        // Passes on the same registration data this screen received, which may be null.
        intent.putExtra(RegistrationData.KEY_REGISTRATION_DATA, registrationData);
        return intent;
    }
}
