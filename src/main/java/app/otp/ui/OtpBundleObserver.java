/*
 * Reacts to each Bundle from an observed source: when it carries an "otp" entry, the code is
 * written into the activity's input field and, if complete, submitted at once.
 */
package app.otp.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;

import java.util.Objects;

public final class OtpBundleObserver implements Observer {
  public final OtpVerificationActivity activity;

  public OtpBundleObserver(OtpVerificationActivity otpVerificationActivity) {
    this.activity = otpVerificationActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    OtpVerificationActivity otpVerificationActivity = this.activity;
    Bundle bundle = (Bundle) obj;
    int i = OtpVerificationActivity.DEFAULT_CODE;
    Objects.requireNonNull(otpVerificationActivity);
    if (bundle.containsKey("otp")) {
      otpVerificationActivity.otpInputView.setText(bundle.getString("otp", ""));
      // Only a trimmed length of exactly 6 enables the button and auto-submits; other lengths just
      // stay in the field.
      if (otpVerificationActivity.otpInputView.getText().toString().trim().length() == 6) {
        otpVerificationActivity.submitButton.setEnabled(true);
        otpVerificationActivity.submitOtp(otpVerificationActivity.otpInputView.getText().toString());
      }
      // Sent whenever the "otp" key was present, whether or not the code was submitted.
      LiveEventBus.signal(3);
    }
  }
}
