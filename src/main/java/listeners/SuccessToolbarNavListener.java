/*
 * The toolbar's navigation icon routes through onBackPressed, so the activity's own back handling
 * runs, unlike the Done button.
 */
package listeners;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.requestRtp.RtpRequestSuccessActivity;

/**
 * Toolbar navigation of the request-to-pay result screen: goes back.
 */
public final class SuccessToolbarNavListener implements View.OnClickListener {

    public final RtpRequestSuccessActivity activity;

    public SuccessToolbarNavListener(RtpRequestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
