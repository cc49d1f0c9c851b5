/*
 * Debounced tap handler that submits whatever text is currently in the OTP input field, with no
 * length check of its own.
 */
package app.otp.ui;

import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;

public class OtpSubmitClickListener extends DebouncedClickListener {
  public final OtpVerificationActivity activity;

  @Override
  public void onDebouncedClick(View view) {
    OtpVerificationActivity otpVerificationActivity = this.activity;
    otpVerificationActivity.submitOtp(otpVerificationActivity.otpInputView.getText().toString());
  }

  public OtpSubmitClickListener(OtpVerificationActivity otpVerificationActivity) {
    this.activity = otpVerificationActivity;
  }
}
