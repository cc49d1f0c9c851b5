/*
 * Runs the resend countdown on the OTP screen: each tick hides the resend control and shows the
 * timer text with the remaining time highlighted, while finishing disables the submit button and
 * brings the resend control back.
 */
package app.otp.ui;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;
import com.talbetro.valvovo.helper.ClickableTextSpan;
import com.talbetro.valvovo.helper.SpannableUtils;

public class OtpCountdownTimer extends CountDownTimer {
  public final OtpVerificationActivity activity;

  /**
   * j is the total duration and j2 the tick interval, both in milliseconds, as CountDownTimer
   * expects.
   */
  public OtpCountdownTimer(OtpVerificationActivity otpVerificationActivity, long j, long j2) {
    super(j, j2);
    this.activity = otpVerificationActivity;
  }

  @Override
  public void onFinish() {
    Button button = (Button) this.activity.findViewById(R.id.process_otp_butto);
    if (button.isEnabled()) {
      button.setEnabled(false);
    }
    OtpVerificationActivity otpVerificationActivity = this.activity;
    otpVerificationActivity.resendView.setVisibility(View.VISIBLE);
    otpVerificationActivity.resendTimerView.setVisibility(View.GONE);
  }

  @Override
  public void onTick(long j) {
    OtpVerificationActivity otpVerificationActivity = this.activity;
    long j2 = j / 1000;
    otpVerificationActivity.resendView.setVisibility(View.GONE);
    otpVerificationActivity.resendTimerView.setVisibility(View.VISIBLE);
    String str = otpVerificationActivity.resendTimerText;
    Object[] objArr = new Object[1];
    // Remaining seconds become minutes and zero-padded seconds, e.g. 125000 ms gives 125 s, then
    // "2m 05".
    objArr[0] = String.format("%01dm %02d", Long.valueOf(j2 / 60), Long.valueOf(j2 % 60));
    String format = String.format(str, objArr);
    TextView textView = otpVerificationActivity.resendTimerView;
    int color = otpVerificationActivity.getResources().getColor(R.color.normal_black);
    int indexOf = format.indexOf("start_");
    String replace = format.replace("start_", "");
    // The end index is taken after start_ is removed, so both indexes fit the final text: "Pay
    // start_2m 05_end" gives start 4, then "Pay 2m 05_end" gives end 9, spanning "2m 05".
    int indexOf2 = replace.indexOf("_end");
    String replace2 = replace.replace("_end", "");
    SpannableString spannableString = new SpannableString(replace2);
    spannableString.setSpan(new ClickableTextSpan(null, false, color), indexOf, indexOf2, 33);
    textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    try {
      textView.setMovementMethod(LinkMovementMethod.getInstance());
    } catch (Exception unused) {
      textView.setOnClickListener(clickedView -> SpannableUtils.setSpannableText(null, clickedView));
    }
  }
}
