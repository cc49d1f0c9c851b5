package com.talbetro.valvovo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.fingerprint.FingerprintConfigurationActivity;
import com.talbetro.valvovo.activities.fingerprint.FingerprintProfileChangedActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;

import app.prefs.AppSettings;
import host.AppStart;

/**
 * Issue 16 job 2, the part that runs here: Robolectric has no AndroidKeyStore provider, so no key can be
 * made or found. A user who turned fingerprint login on is sent to re-enrol, and this host's missing
 * sensor stops the enrolment with the app's message.
 */
public class FingerprintTest extends AppTest {

    @Test
    public void lostKeySendsTheUserToReEnrol() throws Exception {
        assertNull(Security.getProvider("AndroidKeyStore"));
        Activity main = signIn();
        AppSettings.getInstance(main).setFingerprintEnabled(true).save(main);
        Context app = RuntimeEnvironment.getApplication();
        Activity again = AppStart.start(new Intent(app, CustomerMainActivity.class));
        FingerprintProfileChangedActivity changed = (FingerprintProfileChangedActivity) next(again);

        click(changed, R.id.setupFpBtn);
        FingerprintConfigurationActivity config = (FingerprintConfigurationActivity) next(changed);
        waitFor("the registration step", () -> config.findViewById(R.id.tvFPmsg) != null);
        assertEquals(config.getString(R.string.fp_device_not_supported), text(config, R.id.tvFPmsg));
        assertEquals(config.getString(R.string.register_fingerprint), config.statusText.getText().toString());

        // "don't use fingerprint" on the same screen turns fingerprint login off
        changed = (FingerprintProfileChangedActivity) AppStart.start(new Intent(app, FingerprintProfileChangedActivity.class));
        ((CheckBox) changed.findViewById(R.id.cb_delete_key)).setChecked(true);
        click(changed, R.id.tv_skip_fp);
        assertFalse(AppSettings.getInstance(app).isFingerprintEnabled());
    }
}
