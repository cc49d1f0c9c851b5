/*
 * Handles debounced taps on the resend-code control: it disables the control, asks the presenter
 * for a new code through the request that fits the screen's current flow, and restarts SMS
 * retrieval.
 */
package app.otp.ui;

import android.view.View;

import app.click.DebouncedClickListener;
import app.prefs.AppInfo;

import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;

public class OtpRequestClickListener extends DebouncedClickListener {
  public final OtpVerificationActivity activity;

  @Override
  public void onDebouncedClick(View view) {
    // Disabled before the request so further taps on it have no effect until something re-enables
    // it.
    this.activity.resendView.setEnabled(false);
    OtpVerificationActivity otpVerificationActivity = this.activity;
    // Flow flags are checked in order: MFS first, then registration (attempt or login
    // verification), and credential login when neither is set.
    if (otpVerificationActivity.isMfsFlow) {
      ((OtpVerificationContract.Presenter) otpVerificationActivity.getPresenter()).verifyMfsWallet(AppInfo.getInstance(otpVerificationActivity).randomUuid, AppInfo.getInstance(otpVerificationActivity).androidId, otpVerificationActivity.mfsMobileNumber);
    } else if (otpVerificationActivity.isRegistrationFlow) {
      if (otpVerificationActivity.isRegistrationAttempt) {
        ((OtpVerificationContract.Presenter) otpVerificationActivity.getPresenter()).attemptRegistration(AppInfo.getInstance(otpVerificationActivity).randomUuid, AppInfo.getInstance(otpVerificationActivity).androidId, otpVerificationActivity.mobileNumber);
      } else {
        ((OtpVerificationContract.Presenter) otpVerificationActivity.getPresenter()).verifyLogin(AppInfo.getInstance(otpVerificationActivity).randomUuid, AppInfo.getInstance(otpVerificationActivity).androidId, otpVerificationActivity.mobileNumber);
      }
    } else {
      // Credential login takes mobile number and PIN first, then UUID and device ID, unlike the
      // other branches, which pass UUID, device ID, mobile number.
      String deviceId = AppInfo.getInstance(otpVerificationActivity).androidId;
      String uuid = AppInfo.getInstance(otpVerificationActivity).randomUuid;
      ((OtpVerificationContract.Presenter) otpVerificationActivity.getPresenter()).loginWithCredentials(otpVerificationActivity.mobileNumber, otpVerificationActivity.pinNumber, uuid, deviceId);
    }
    otpVerificationActivity.startSmsRetriever();
  }

  public OtpRequestClickListener(OtpVerificationActivity otpVerificationActivity) {
    this.activity = otpVerificationActivity;
  }
}
