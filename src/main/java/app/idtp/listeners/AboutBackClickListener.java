/*
 * Click handler that makes the About screen's back control act like the system back button by
 * calling the activity's onBackPressed.
 */
package app.idtp.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPAboutActivity;

public final class AboutBackClickListener implements View.OnClickListener {
    public final IDTPAboutActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public AboutBackClickListener(IDTPAboutActivity activity) {
        this.activity = activity;
    }
}
