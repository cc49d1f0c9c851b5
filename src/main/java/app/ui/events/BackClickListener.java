/*
 * Click handler that turns any click on the view it is attached to into a back press on the held
 * nominee info activity.
 */
package app.ui.events;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.talbetro.valvovo.activities.profile.nominee.ProfileNomineeInfoActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ProfileNomineeInfoActivity activity;
    
    public BackClickListener(ProfileNomineeInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity2 = activity;
        int i = ProfileNomineeInfoActivity.DEFAULT_VALUE;
        // onBackPressed is called through the ComponentActivity type, so the back navigation comes
        // from that base class or an override of it.
        activity2.onBackPressed();
    }
}
