/*
 * Routes a click on the QR screen's back control to the activity's onBackPressed, so it behaves
 * like the system back action for that activity.
 */
package app.profile2;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.talbetro.valvovo.activities.profile.ProfileQRCodeActivity;

public final class ProfileQrBackClickListener implements View.OnClickListener {

    public final ProfileQRCodeActivity activity;

    public ProfileQrBackClickListener(ProfileQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ComponentActivity activity = this.activity;
        activity.onBackPressed();
    }
}
