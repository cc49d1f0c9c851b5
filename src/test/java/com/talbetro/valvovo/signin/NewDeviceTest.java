/*
 * Walks a login from a device the server does not know. Submitting the login starts the OTP
 * screen; the code then arrives either through a simulated SMS Retriever broadcast or by being
 * typed in. Once the OTP screen finishes, its result is handed to the login screen, which should
 * then open the customer main screen. otpScreen stores the started intent in otpIntent, and
 * finishOtp needs that same intent to deliver the result, so each test must call otpScreen first.
 * The second test also covers the trouble link's dialer intent, a rejected code and a resend after
 * the countdown.
 */
package com.talbetro.valvovo.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.AppStart;

/** Login from a device the server does not know (4040 -> OTP -> device/register). */
public class NewDeviceTest extends AppTest {

    /**
     * The OTP screen's start intent, shared by otpScreen and finishOtp; it is null until otpScreen
     * has run.
     */
    private Intent otpIntent;

    private OtpVerificationActivity otpScreen(LoginActivity login) throws Exception {
        // The assignment inside the condition keeps the first intent the login screen starts.
        waitFor("the OTP screen", () -> (otpIntent = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(OtpVerificationActivity.class.getName(), otpIntent.getComponent().getClassName());
        return (OtpVerificationActivity) AppStart.start(otpIntent);
    }

    /** The SMS Retriever's broadcast of the stand-in's SMS. */
    private void sms(String number) {
        // The broadcast carries a success status and the text "Your OTP is <code>". The app has to
        // pick the code out of that text.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is " + backend.lastOtp(number));
        // The broadcast is sent on the application context, so any receiver the OTP screen
        // registered gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }

    private Activity finishOtp(LoginActivity login, OtpVerificationActivity otp) throws Exception {
        // The OTP screen closes itself after verification, so isFinishing marks the point when its
        // result is set.
        waitFor("the OTP screen to finish", otp::isFinishing);
        // The result is delivered to the login screen by hand with receiveResult, matched to the
        // request intent saved in otpIntent.
        shadowOf(login).receiveResult(otpIntent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        return next(login);
    }

    @Test
    public void newDeviceIsRegisteredWithTheSmsOtp() throws Exception {
        LoginActivity login = submitLogin(CUSTOMER, PIN);
        OtpVerificationActivity otp = otpScreen(login);
        // The code is captured before the broadcast, and the input field must end up showing
        // exactly this code.
        String code = backend.lastOtp(CUSTOMER);
        sms(CUSTOMER);
        waitFor("the OTP read from the SMS", () -> code.equals(otp.otpInputView.getText().toString()));
        assertEquals(CustomerMainActivity.class, finishOtp(login, otp).getClass());
    }

    @Test
    public void wrongOtpResendAndTroubleLink() throws Exception {
        LoginActivity login = submitLogin(CUSTOMER, PIN);
        OtpVerificationActivity otp = otpScreen(login);
        click(otp, R.id.tv_trouble_msg);
        // The trouble link should open the dialer; getSchemeSpecificPart drops the URI scheme so
        // only the number is compared with customer_care_number.
        Intent dial = shadowOf(otp).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(otp.getString(R.string.customer_care_number), dial.getData().getSchemeSpecificPart());
        String first = backend.lastOtp(CUSTOMER);
        // Chooses a wrong code that is sure to differ from the real one: "000000", or "111111"
        // when the real code is "000000".
        otp.otpInputView.setText(first.equals("000000") ? "111111" : "000000");
        click(otp, R.id.process_otp_butto);
        waitFor("the OTP error", () -> otp.getString(R.string.e4044).equals(snackbar(otp)));

        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES); // the resend link waits for the countdown
        click(otp.resendView);
        // The resend link turning GONE shows that a new countdown started, meaning the resend went
        // through.
        waitFor("the new countdown", () -> otp.resendView.getVisibility() == View.GONE);
        // Reads the newest code, since the resend replaced the first one.
        otp.otpInputView.setText(backend.lastOtp(CUSTOMER));
        click(otp, R.id.process_otp_butto);
        assertEquals(CustomerMainActivity.class, finishOtp(login, otp).getClass());
    }
}
