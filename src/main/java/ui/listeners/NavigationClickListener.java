/*
 * Click handler that makes the given profile account screen act as if the system back button had
 * been pressed.
 */
package ui.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.profile.addSureCash.ProfileAddSureCash;

public final class NavigationClickListener implements View.OnClickListener {
    public final ProfileAddSureCash activity;

    public NavigationClickListener(ProfileAddSureCash activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProfileAddSureCash profileActivity = this.activity;
        int flag = ProfileAddSureCash.DEFAULT_CODE;
        // Calling onBackPressed runs the activity's normal back handling instead of finishing it
        // directly.
        profileActivity.onBackPressed();
    }
}
