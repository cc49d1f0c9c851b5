/*
 * Logs an analytics event when the SMS retrieval task fails; the event carries an empty bundle, so
 * the exception itself is not recorded.
 */
package app.otp.ui;

import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;

public final class SmsRetrieveFailureListener implements OnFailureListener {
  public final OtpVerificationActivity activity;

  public SmsRetrieveFailureListener(OtpVerificationActivity otpVerificationActivity) {
    this.activity = otpVerificationActivity;
  }

  @Override
  public final void onFailure(Exception exc) {
    OtpVerificationActivity otpVerificationActivity = this.activity;
    int i = OtpVerificationActivity.DEFAULT_CODE;
    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(otpVerificationActivity.getApplicationContext());
    Bundle bundle = new Bundle();
    instance.logEvent("SmsRetrieveFailed", bundle);
  }
}
