/*
 * Sends a tap on the MRT refill toolbar's navigation icon to the activity's back handling, so it
 * behaves like the system back button.
 */
package app.navigation;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.mrtRefill.IDTPMRTRefillActivity;

/**
 * Toolbar navigation of the MRT refill screen: goes back.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Activity whose back handling runs on each tap.
     */
    public final IDTPMRTRefillActivity activity;

    public NavigationClickListener(IDTPMRTRefillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
