package app.rtp.ui;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.rtpList.RtpListActivity;

/**
 * Kind 0 is the "receive" tab: shows the incoming requests (PROCESS_RTP) and reloads the list;
 * any other kind goes back.
 */
public final class TabOrBackClickListener implements View.OnClickListener {

    public final RtpListActivity activity;
    public final int kind;

    public TabOrBackClickListener(RtpListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 only goes back and leaves the tab state untouched.
        if (kind != 0) {
            activity.onBackPressed();
            return;
        }
        // The flag is set first, then the styles, then the reload, so the reload sees the receive
        // tab.
        activity.showRequests = false;
        activity.styleButton(activity.requestButton, false, true);
        activity.styleButton(activity.receiveButton, true, false);
        activity.loadRtpList();
    }
}
