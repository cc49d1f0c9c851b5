/*
 * Click listener whose action code chooses the target: 0 opens the dialer prefilled with the
 * customer care number from resources, while any other code hides the send-money disclosure, saves
 * a flag and opens the contact picker.
 */
package app.otp.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.state.ConnectivityUtils;
import app.mvp.BaseMvpActivity;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;

public final class OtpScreenClickListener implements View.OnClickListener {
  public final int action;
  public final Object target;

  /**
   * The target must be the activity type matching the code, since onClick casts it unchecked.
   */
  public OtpScreenClickListener(BaseMvpActivity baseMvpActivity, int i) {
    this.action = i;
    this.target = baseMvpActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        OtpVerificationActivity otpVerificationActivity = (OtpVerificationActivity) this.target;
        int i = OtpVerificationActivity.DEFAULT_CODE;
        // ACTION_DIAL only prefills the dialer; the user still has to place the call.
        otpVerificationActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", otpVerificationActivity.getResources().getString(R.string.customer_care_number), null)));
        return;
      default:
        SendMoneyActivity sendMoneyActivity = (SendMoneyActivity) this.target;
        sendMoneyActivity.disclosureLayout.setVisibility(View.GONE);
        ConnectivityUtils.saveFlag(true);
        sendMoneyActivity.openContactPicker();
        return;
    }
  }
}
