package com.talbetro.valvovo.idtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.binimoy.clientsdk.BinimoyMobileSDK;
import com.google.android.material.navigation.NavigationView;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.main.IDTPMainActivity;
import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;
import com.talbetro.valvovo.helper.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;

public class IdtpTest extends AppTest {

    /** The host grants location and has a fix, as a phone with GPS does. */
    private static void location() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.78);
        l.setLongitude(90.41);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    private static void drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
    }

    /** Answers the IDTP SDK that {@code from} started (request 101) on the stand-in's own PIN screen, as the user does. */
    static void sdkPin(Activity from, String pin) throws Exception {
        ShadowActivity.IntentForResult[] sdk = new ShadowActivity.IntentForResult[1];
        waitFor("the IDTP SDK", () -> (sdk[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        assertEquals(101, sdk[0].requestCode);
        BinimoyMobileSDK screen = (BinimoyMobileSDK) AppStart.start(sdk[0].intent);
        screen.pinField.setText(pin);
        if (screen.newPinField != null) screen.newPinField.setText("2468");
        click(screen.submitButton);
        shadowOf(from).receiveResult(sdk[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void registerOpensHub() throws Exception {
        location();
        Activity main = signIn();
        waitFor("IDTP status", () -> SessionManager.getInstance().status != null);
        drawer(main, R.id.itemIDTP);
        Activity prompt = next(main);
        click(prompt, R.id.create_binimoy_account);
        IdtpRegistrationActivity reg = (IdtpRegistrationActivity) next(prompt);
        ((EditText) reg.findViewById(R.id.tv_idtp_username)).setText(CUSTOMER);
        ((EditText) reg.findViewById(R.id.et_idtp_alias)).setText("rahim");
        click(reg, R.id.btn_submit_idtp_data);
        sdkPin(reg, "5678");
        Activity success = next(reg);
        assertEquals("VERIFIED", backend.idtp(CUSTOMER, "accountStatus"));
        drawer(main, R.id.itemIDTP);
        assertTrue(next(main) instanceof IDTPMainActivity);
    }
}
