/*
 * Covers the reset-PIN screen opened from login. The first test does a full reset with an OTP
 * issued by the test backend and then logs in with the new PIN; the second exercises the form's
 * checks. fill opens the screen from login, fills wallet, new PIN, confirmation and OTP, and
 * submits. The login activity stays underneath, so the first test goes back to it once the reset
 * screen finishes. error reads a field's TextInputLayout error, or null when none is set.
 */
package com.talbetro.valvovo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.resetpin.ResetPINActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.AppStart;

/** Reset the PIN from the login screen, then log in with the new PIN. */
public class ResetPinTest extends AppTest {

    private ResetPINActivity fill(LoginActivity login, String pin, String confirm, String otp) throws Exception {
        click(login, R.id.tvResetPIN);
        ResetPINActivity reset = (ResetPINActivity) next(login);
        type(reset, R.id.etNumber, CUSTOMER);
        type(reset, R.id.etNewPIN, pin);
        type(reset, R.id.etConPIN, confirm);
        type(reset, R.id.etOTP, otp);
        click(reset, R.id.buttonResetPIN);
        return reset;
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((TextInputLayout) a.findViewById(id)).getError();
        // getError gives null when no error is set, and that null is returned as is so the
        // assertions can compare it.
        return e == null ? null : e.toString();
    }

    @Test
    public void resetPinThenLoginWithIt() throws Exception {
        knownDevice();
        LoginActivity login = (LoginActivity) AppStart.launch();
        // The OTP is taken from the test backend, because the user types it into the screen rather
        // than the app receiving it.
        ResetPINActivity reset = fill(login, "4321", "4321", backend.sendOtp(CUSTOMER, "RESET_PIN"));
        waitFor("the success message", () -> reset.getString(R.string.pin_change_successful).equals(snackbar(reset)));
        // Advancing the looper by two seconds lets the screen finish after its success message;
        // only then is isFinishing checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(reset.isFinishing());

        // The original login screen is reused once the reset screen has gone.
        type(login, R.id.etUserMobileNo, CUSTOMER);
        type(login, R.id.ed_pin, "4321");
        click(login, R.id.btnLogin);
        assertEquals(CustomerMainActivity.class, next(login).getClass());
    }

    @Test
    public void resetPinChecks() throws Exception {
        LoginActivity login = (LoginActivity) AppStart.launch();
        // The OTP here is any six digits, because the mismatched confirmation is expected to stop
        // the reset first.
        ResetPINActivity reset = fill(login, "4321", "4322", "123456");
        assertEquals(reset.getString(R.string.pin_does_not_match), error(reset, R.id.etConPIN));
        // The confirmation stays 4322 here, but the expected error is now on the new-PIN field for
        // a five-digit PIN.
        type(reset, R.id.etNewPIN, "43210");
        click(reset, R.id.buttonResetPIN);
        assertEquals(reset.getString(R.string.minimum_PIN), error(reset, R.id.etNewPIN));
        type(reset, R.id.etNewPIN, "4321");
        type(reset, R.id.etConPIN, "4321");
        // With both PINs valid and matching, an empty OTP should be the only field flagged.
        type(reset, R.id.etOTP, "");
        click(reset, R.id.buttonResetPIN);
        assertEquals(reset.getString(R.string.please_insert_the_6_digit_otp), error(reset, R.id.etOTP));

        String otp = backend.sendOtp(CUSTOMER, "RESET_PIN");
        // Uses the same trick to get a code sure to be wrong: "000000", or "111111" when the
        // issued code is "000000".
        type(reset, R.id.etOTP, otp.equals("000000") ? "111111" : "000000");
        click(reset, R.id.buttonResetPIN);
        waitFor("the OTP error", () -> reset.getString(R.string.e4044).equals(snackbar(reset)));
        // A rejected OTP must leave the reset screen open, so the user can try again.
        assertFalse(reset.isFinishing());
    }
}
