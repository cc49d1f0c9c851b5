package app.rtp.ui;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.rtpList.RtpListActivity;

/**
 * The "request" tab: shows the requests this user sent (REQUEST_RTP) and reloads the list.
 */
public final class ShowTabClickListener implements View.OnClickListener {

    public final RtpListActivity activity;

    public ShowTabClickListener(RtpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the reload, so the reload uses the newly chosen tab.
        activity.showRequests = true;
        // Selected style for the request tab, plain style for the receive tab.
        activity.styleButton(activity.requestButton, true, true);
        activity.styleButton(activity.receiveButton, false, false);
        activity.loadRtpList();
    }
}
