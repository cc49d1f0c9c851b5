/*
 * The Done button closes the request-to-pay result screen with finish(), which skips any back
 * handling the activity has.
 */
package listeners;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.requestRtp.RtpRequestSuccessActivity;

/**
 * "Done" on the request-to-pay result screen: closes it.
 */
public final class SuccessDoneListener implements View.OnClickListener {

    public final RtpRequestSuccessActivity activity;

    public SuccessDoneListener(RtpRequestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
