package com.talbetro.valvovo.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;
import com.talbetro.valvovo.activities.registration.RegistrationInputActivity;
import com.talbetro.valvovo.activities.registration.UpdateInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import host.AppStart;

public class RegistrationTest extends AppTest {
    static final String NEW = "01799999999";

    /** Login -> sign up -> number -> OTP; returns the KYC hub the verified sign-up opens. */
    protected UpdateInfoActivity signUp() throws Exception {
        LoginActivity login = (LoginActivity) AppStart.launch();
        click(login, R.id.tvSignUp);
        RegistrationInputActivity reg = (RegistrationInputActivity) next(login);
        type(reg, R.id.etUserMobileNo, NEW);
        click(reg, R.id.regButtonNext);
        OtpVerificationActivity otp = (OtpVerificationActivity) next(reg);
        otp.otpInputView.editText.setText(backend.lastOtp(NEW));
        click(otp, R.id.process_otp_butto);
        waitFor("wallet created", otp::isFinishing);
        shadowOf(reg).receiveResult(new Intent(reg, OtpVerificationActivity.class), Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        return (UpdateInfoActivity) next(reg);
    }

    @Test
    public void signUpCreatesWalletAndOpensKyc() throws Exception {
        ShadowLog.stream = System.out;
        UpdateInfoActivity hub = signUp();
        assertNotNull(hub);
    }
}
