/*
 * Full-screen view of the user's QR code, with share and save-to-gallery buttons. The bitmap comes
 * from the launching intent's "data" extra: raw image bytes for merchants and a parcelable Bitmap
 * for everyone else. It is kept in qrBitmap for the permission callback. Saving needs storage
 * write permission; without it the activity requests permission, and the save is retried from
 * onRequestPermissionsResult once the results are all granted. The save runs on an io thread, and
 * its outcome goes to QrImageResultHandler on the main thread.
 */
package com.talbetro.valvovo.activities.profile;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.PermissionUtils;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import app.prefs.UserSession;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.profile2.ProfileQrBackClickListener;
import app.profile2.ProfileQrSaveClickListener;
import app.profile2.ProfileQrShareOrLoginClickListener;
import app.profile2.QrImageResultHandler;
import qrtasks.SaveQrSingle;

public class ProfileQRCodeActivity extends AppCompatActivity {
    public static final int SHARE_MODE = 0;
    public AppCompatImageView qrImageView;
    public Bitmap qrBitmap;
    /**
     * Created at the end of onCreate, which must run before saveQrToGallery, and disposed in
     * onDestroy.
     */
    public CompositeDisposable disposables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_qrcode);
        qrImageView = findViewById(R.id.imgProfileQR);
        // This local shadows the field until it is copied into it after the branch.
        Bitmap qrBitmap;
        UserSession userSession = UserSession.getInstance(this);
        if (userSession.userType.equals(EnumConstant.UserType.MERCHANT)) {
            // Merchant launches carry encoded image bytes that are decoded here, while other
            // launches carry a ready Bitmap.
            byte[] byteArray = getIntent().getByteArrayExtra("data");
            qrBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } else {
             qrBitmap = getIntent().getParcelableExtra("data");
        }
        // Stored so that onRequestPermissionsResult can retry the save with the same image.
        this.qrBitmap = qrBitmap;
        qrImageView.setImageBitmap(qrBitmap);

        String titleMsg = this.getResources().getString(R.string.title_profile);

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ProfileQrBackClickListener(this));

        TextView tvToolbar = findViewById(R.id.tvToolbar);
        tvToolbar.setText(titleMsg);

        findViewById(R.id.btnShareQR).setOnClickListener(new ProfileQrShareOrLoginClickListener(this, SHARE_MODE));

        findViewById(R.id.btnSaveQr).setOnClickListener(new ProfileQrSaveClickListener(this));
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Saves the given bitmap together with the session's wallet number. When permission is
     * missing, this call only requests it and returns without saving; the permission result calls
     * back into this method.
     */
    public final void saveQrToGallery(Bitmap qrBitmap) {
        boolean storagePermissionGranted = false;

        if (PermissionUtils.hasPermissions(getApplicationContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storagePermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2133
            );
        }

        if (storagePermissionGranted) {
            String accountNumber = UserSession.getInstance(getApplicationContext()).userWallet;
            // The subscription is tracked so that onDestroy cancels a save that has not finished.
            disposables.add(
                    Single.create(new SaveQrSingle(getApplicationContext(), qrBitmap, accountNumber))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            // A failed save emits no Uri (RxJava reports it as an error); the handler then
                            // shows the failure.
                            .subscribe(new QrImageResultHandler(this), e -> new QrImageResultHandler(this).accept(null))
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The save is retried only when PermissionUtils reports every result granted; a denial
        // leaves the QR unsaved without any message.
        if (PermissionUtils.allGranted(grantResults)) {
            saveQrToGallery(qrBitmap);
        }
    }
}
