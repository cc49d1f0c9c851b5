/*
 * Opens an accept or reject dialog when a tapped row holds a pending request to pay of type
 * PROCESS_RTP, and does nothing for other rows. Before showing the dialog it stores a new
 * RTPProcessRequestDto on the activity with the session password and the item's IDTP ID.
 * RtpConfirmListener then fills in the response type when a button is pressed.
 */
package app.valvovo.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.rtp.ui.RtpListAdapter;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryActivity;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;

public final class RtpItemClickListener implements AdapterView.OnItemClickListener {

    public final IdtpTransactionHistoryActivity activity;

    public RtpItemClickListener(IdtpTransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
        {
            IdtpTransactionHistoryActivity ac = activity;
            // The list's adapter must be an RtpListAdapter, or the cast throws ClassCastException.
            RtpListAdapter adapter2 = (RtpListAdapter) adapter.getAdapter();

            RtpListResponseDto item = (RtpListResponseDto) adapter2.getItem(pos);

            if (item == null) {
                return;
            }
            // Status is matched case-sensitively and request type ignoring case; a null status or
            // request type throws NullPointerException.
            if (item.getRtpStatus().equals("PENDING") && item.getRequestType().equalsIgnoreCase("PROCESS_RTP")) {
                DialogInterface.OnClickListener dialogClickListener = new RtpConfirmListener(ac, item);

                // A new request replaces any earlier one on the activity, and the confirm listener
                // reads this field only when a button is pressed.
                ac.rtpRequest = new RTPProcessRequestDto();

                ac.rtpRequest.setCredential(SessionManager.getInstance().password);

                ac.rtpRequest.setRequestID(item.getIdtpID());

                AlertDialog.Builder confirmationDialog = new AlertDialog.Builder(ac);
                // Both buttons share one listener, which tells them apart by the button value
                // passed to its onClick.
                confirmationDialog.setMessage("RTP Request").setPositiveButton(
                        "ACCEPT RTP", dialogClickListener
                ).setNegativeButton("REJECT RTP", dialogClickListener);

                // The dialog's buttons can be fetched only after show, so their text colour is set
                // after this call.
                final AlertDialog alert = confirmationDialog.show();
                Button buttonbackground1 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonbackground1.setTextColor(ContextCompat.getColor(ac.getApplicationContext(), R.color.black));
                Button buttonbackground2 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonbackground2.setTextColor(ContextCompat.getColor(ac.getApplicationContext(), R.color.black));
            }
        }
    }
}
