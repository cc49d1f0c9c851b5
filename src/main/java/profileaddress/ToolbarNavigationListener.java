/*
 * A tap on the back arrow runs the activity's own back handling, the same path as the system back
 * key.
 */
package profileaddress;

import android.view.View;

import com.talbetro.valvovo.activities.profile.address.ProfileAddressActivity;

/**
 * Toolbar back arrow of the profile address screen.
 */
public final class ToolbarNavigationListener implements View.OnClickListener {
    public final ProfileAddressActivity activity;

    public ToolbarNavigationListener(ProfileAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
