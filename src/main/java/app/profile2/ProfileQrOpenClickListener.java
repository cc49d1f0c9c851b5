/*
 * Opens the QR code screen from the profile fragment. The QR image is passed under the extra key
 * "data", and its form depends on the signed-in user's type.
 */
package app.profile2;

import android.content.Intent;
import android.view.View;

import app.click.DebouncedClickListener;
import app.prefs.UserSession;

import com.talbetro.valvovo.activities.profile.ProfileFragment;
import com.talbetro.valvovo.activities.profile.ProfileQRCodeActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

public class ProfileQrOpenClickListener extends DebouncedClickListener {

    public final ProfileFragment fragment;

    public ProfileQrOpenClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(fragment.activity, ProfileQRCodeActivity.class);
        UserSession userSession = UserSession.getInstance(fragment.activity);

        // Merchants get fragment.qrImageBytes and everyone else gets fragment.qrBitmap, both under
        // the same key, so the type of the extra differs by user type.
        if (userSession.userType.equals(EnumConstant.UserType.MERCHANT)) {
            intent.putExtra("data", fragment.qrImageBytes);
        } else {
            intent.putExtra("data", fragment.qrBitmap);
        }
        fragment.startActivity(intent);
    }
}
