/*
 * Saves the QR bitmap held by ProfileQRCodeActivity to the gallery when clicked. The field is read
 * at click time, so the latest bitmap is used.
 */
package app.profile2;

import android.graphics.Bitmap;
import android.view.View;

import com.talbetro.valvovo.activities.profile.ProfileQRCodeActivity;

public final class ProfileQrSaveClickListener implements View.OnClickListener {

    public final ProfileQRCodeActivity activity;

    public ProfileQrSaveClickListener(ProfileQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProfileQRCodeActivity profileQRCodeActivity = this.activity;
        final Bitmap qrBitmap = profileQRCodeActivity.qrBitmap;
        profileQRCodeActivity.saveQrToGallery(qrBitmap);
    }
}
