/*
 * Builds a send-money request from the send-money screen's inputs when onDebouncedClick runs. It
 * writes amount, recipientAddress and userId back onto the activity. It then starts the SDK
 * send-money intent for a result with request code 101, which the activity sees in its result
 * callback.
 */
package clicklisteners;

import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.sendMoney.IDTPSendMoneyActivity;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.services.IDTPClientSdkService;

import prefs.AppPreferences;

public class ConfirmClickListener extends DebouncedClickListener {
    public final IDTPSendMoneyActivity activity;
    public ConfirmClickListener(IDTPSendMoneyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDebouncedClick(View view) {
        IDTPSendMoneyActivity sendMoneyActivity = activity;
        String recipient = sendMoneyActivity.recipientInput.getText().toString();
        String suffix = sendMoneyActivity.recipientSuffixInput.getText().toString();
        // Double.parseDouble throws NumberFormatException when the amount field is empty or not a
        // number.
        sendMoneyActivity.amount = Double.parseDouble(sendMoneyActivity.amountInput.getText().toString());
        // drop a known VID domain from the input before appending the selected one
        String address = (recipient.contains(sendMoneyActivity.getResources().getString(R.string.vid_1))
                || recipient.contains(sendMoneyActivity.getResources().getString(R.string.vid_2))
                ? recipient.split("@")[0] : recipient) + sendMoneyActivity.selectedVid;
        // If the recipient holds one of the two VID strings, only the text before its first '@' is
        // kept. A non-empty suffix follows a slash. For example, recipient "alice", selectedVid
        // "V" and suffix "7" give "aliceV/7".
        sendMoneyActivity.recipientAddress = suffix.length() > 0 ? address.concat("/" + suffix) : address;
        sendMoneyActivity.startActivityForResult(IDTPClientSdkService.createSendMoneyIntent(sendMoneyActivity,
                sendMoneyActivity.userId = SessionManager.getInstance().status.getIdtpUserID(),
                sendMoneyActivity.recipientAddress, sendMoneyActivity.amount,
                AppPreferences.getInstance(sendMoneyActivity).sdkExtra), 101);
    }
}
