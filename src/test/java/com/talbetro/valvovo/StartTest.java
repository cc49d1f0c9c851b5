/*
 * Checks under Robolectric that launching the app lands on the login screen, and that its mobile
 * number and PIN input layouts each wrap a real edit field.
 */
package com.talbetro.valvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;
import com.talbetro.valvovo.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesLoginWithNumberAndPinFields() throws Exception {
        Activity screen = AppStart.launch();
        assertEquals(LoginActivity.class, screen.getClass());
        // findViewById returns the TextInputLayout wrappers, so the checks below confirm that each
        // wrapper holds an EditText that can be typed into.
        TextInputLayout mobile = screen.findViewById(R.id.etUserMobileNo);
        TextInputLayout pin = screen.findViewById(R.id.ed_pin);
        assertNotNull(mobile.getEditText());
        assertNotNull(pin.getEditText());
    }
}
