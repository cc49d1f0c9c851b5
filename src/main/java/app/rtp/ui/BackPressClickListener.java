/*
 * Sends a tap on the request-to-pay list's toolbar navigation to the activity's back handling.
 */
package app.rtp.ui;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.rtpList.RtpListActivity;

/**
 * Toolbar navigation of the request-to-pay list: goes back.
 */
public final class BackPressClickListener implements View.OnClickListener {

    public final RtpListActivity activity;

    public BackPressClickListener(RtpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Behaves the same as the system back button.
        activity.onBackPressed();
    }
}
