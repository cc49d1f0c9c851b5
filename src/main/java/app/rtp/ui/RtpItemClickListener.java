/*
 * Handles taps on the request-to-pay list. A pending item gets a reply request stored on the
 * activity, then a dialog asks whether to accept or reject. The chosen button fills in the
 * response type before the SDK starts, and the activity sends the stored request once the SDK
 * returns.
 */
package app.rtp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.talbetro.valvovo.activities.idtp.rtpList.RtpListActivity;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;

/**
 * Offers accept or reject for a pending incoming request-to-pay; either choice runs the IDTP SDK
 * for the item's party and amount, and the activity sends the answer once the SDK returns.
 */
public final class RtpItemClickListener implements AdapterView.OnItemClickListener {

    public final RtpListActivity activity;

    public RtpItemClickListener(RtpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter has to be an RtpListAdapter, or this cast throws.
        RtpListResponseDto item = ((RtpListAdapter) parent.getAdapter()).getItem(position);
        // Items that are missing or not PENDING get no dialog and leave pendingRequest as it was.
        if (item == null || !"PENDING".equals(item.getRtpStatus())) {
            return;
        }
        // Stored on the activity so that the SDK result can finish and send this request later.
        activity.pendingRequest = new RTPProcessRequestDto();
        activity.pendingRequest.setCredential(SessionManager.getInstance().password);
        activity.pendingRequest.setRequestID(item.getIdtpID());

        // One listener serves both buttons; the which value tells the choice apart.
        DialogInterface.OnClickListener choice = (dialog, which) -> {
            // The positive button gives ACCEPTED and the negative button gives REJECTED.
            activity.pendingRequest.setResponseType(which == DialogInterface.BUTTON_POSITIVE ? "ACCEPTED" : "REJECTED");
            activity.startIdtpSdk(item.getRemoteVID(), item.getAmount());
        };
        new AlertDialog.Builder(activity).setMessage("RTP Request")
                .setPositiveButton("ACCEPT RTP", choice)
                .setNegativeButton("REJECT RTP", choice)
                .show();
    }
}
