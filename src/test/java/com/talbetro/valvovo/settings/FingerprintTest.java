/*
 * Covers fingerprint login. One test turns the setting on with no key behind it on a phone without
 * a sensor: the main screen sends the user to the profile-changed screen, re-enrolment reports no
 * sensor, and skipping with "delete key" ticked turns the setting off. The other sets up a sensor
 * with sensor() before signing in, enrols by finger then PIN, and sends money confirmed by a
 * finger. Both rely on a fresh start of CustomerMainActivity reading the saved setting.
 */
package com.talbetro.valvovo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.fingerprint.FingerprintConfigurationActivity;
import com.talbetro.valvovo.activities.fingerprint.FingerprintProfileChangedActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.helper.view.PinEntryView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.AppSettings;
import app.prefs.UserSession;
import host.AppStart;

/**
 * The key store is the host's stand-in (stubs/host/HostKeyStore); the fingerprint sensor is a
 * device, so the test sets one up and hands the app its result.
 */
public class FingerprintTest extends AppTest {

    @Test
    public void lostKeySendsTheUserToReEnrol() throws Exception {
        Activity main = signIn();
        // The setting is saved as on without any enrolment, so the next start of the main screen
        // goes to the profile-changed screen.
        AppSettings.getInstance(main).setFingerprintEnabled(true).save(main);
        Context app = RuntimeEnvironment.getApplication();
        Activity again = AppStart.start(new Intent(app, CustomerMainActivity.class));
        FingerprintProfileChangedActivity changed = (FingerprintProfileChangedActivity) next(again);

        click(changed, R.id.setupFpBtn);
        FingerprintConfigurationActivity config = (FingerprintConfigurationActivity) next(changed);
        // The message view appears only once the registration step is shown, so the test waits for
        // it.
        waitFor("the registration step", () -> config.findViewById(R.id.tvFPmsg) != null);
        // this phone has no fingerprint sensor
        assertEquals(config.getString(R.string.fp_device_not_supported), text(config, R.id.tvFPmsg));
        // The status line still asks the user to register a fingerprint.
        assertEquals(config.getString(R.string.register_fingerprint), config.statusText.getText().toString());

        // "don't use fingerprint" on the same screen turns fingerprint login off
        changed = (FingerprintProfileChangedActivity) AppStart.start(new Intent(app, FingerprintProfileChangedActivity.class));
        ((CheckBox) changed.findViewById(R.id.cb_delete_key)).setChecked(true);
        // Skipping with the box ticked saves fingerprint login as off in AppSettings.
        click(changed, R.id.tv_skip_fp);
        assertFalse(AppSettings.getInstance(app).isFingerprintEnabled());
    }

    /** A phone with a fingerprint sensor, an enrolled finger and a screen lock. */
    private static ShadowFingerprintManager sensor() {
        Application app = RuntimeEnvironment.getApplication();
        // Shadow.extract returns the Robolectric shadow behind the system FingerprintManager, so
        // the test can script the sensor.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint; a secure lock screen and the permission follow, as the app
        // checks all three.
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        return sensor;
    }

    @Test
    public void enrolThenSendMoneySignedByFingerprint() throws Exception {
        ShadowFingerprintManager sensor = sensor();
        Activity main = signIn();
        AppSettings.getInstance(main).setFingerprintEnabled(true).save(main);
        main = AppStart.start(new Intent(main, CustomerMainActivity.class));
        FingerprintProfileChangedActivity changed = (FingerprintProfileChangedActivity) next(main);
        click(changed, R.id.setupFpBtn);
        FingerprintConfigurationActivity config = (FingerprintConfigurationActivity) next(changed);
        // The PIN entry view exists once the registration step is shown.
        waitFor("the registration step", () -> config.findViewById(R.id.pin_entry_view) != null);
        sensor.authenticationSucceeds();
        // Runs the main looper so the success callback reaches the screen before the PIN field is
        // checked.
        ShadowLooper.idleMainLooper();
        PinEntryView pin = config.findViewById(R.id.pin_entry_view);
        // The PIN field is shown only after the finger has been accepted.
        assertEquals(View.VISIBLE, pin.getVisibility());
        pin.getEditText().setText(PIN);
        pin.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        // fpTokenSent turns true once the key registration has reached the server.
        waitFor("the key registered", () -> UserSession.getInstance(config).fpTokenSent);

        click(main, R.id.cl_send_money);
        SendMoneyActivity send = (SendMoneyActivity) next(main);
        send.mobileInput.setText("01722222222");
        send.amountInput.setText("100");
        click(send, R.id.btnNext);
        Activity verify = next(send);
        // The confirmation screen shows the fingerprint icon, so it will take a finger instead of
        // a typed PIN.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.imgFPicon).getVisibility());
        sensor.authenticationSucceeds();
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        // BigDecimal.equals also compares scale, so the expected value must be written as 4900.00,
        // not 4900.
        assertEquals(new BigDecimal("4900.00"), backend.balance(CUSTOMER));
    }
}
