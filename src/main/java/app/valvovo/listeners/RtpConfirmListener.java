/*
 * Handles the accept or reject buttons of the request-to-pay dialog: the pressed button sets the
 * response type on the activity's pending rtpRequest, and then the client SDK is started with the
 * item's remote VID and amount.
 */
package app.valvovo.listeners;

import android.content.DialogInterface;

import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryActivity;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.BaseRtpResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;

public final class RtpConfirmListener implements DialogInterface.OnClickListener {

    public final IdtpTransactionHistoryActivity activity;
    public final RtpListResponseDto rtpItem;

    public RtpConfirmListener(IdtpTransactionHistoryActivity activity, RtpListResponseDto rtpItem) {
        this.activity = activity;
        this.rtpItem = rtpItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IdtpTransactionHistoryActivity ac = activity;
        BaseRtpResponseDto item = rtpItem;
        {
            // Only the positive and negative buttons act; any other button value, such as neutral,
            // leaves the request unchanged and starts nothing.
            switch (which) {

                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    ac.rtpRequest.setResponseType("ACCEPTED");
                    // rtpRequest must already exist, which RtpItemClickListener ensures before
                    // showing the dialog, or this throws NullPointerException.
                    ac.startIdtpClientSdk(item.getRemoteVID(), item.getAmount());
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    ac.rtpRequest.setResponseType("REJECTED");
                    ac.startIdtpClientSdk(item.getRemoteVID(), item.getAmount());
                    break;
            }
        }
    }
}
