/*
 * Checks the force-update path. It signs in, has the backend demand an update, and restarts the
 * main screen. It then watches started screens until one is ForceUpdateActivity, opens it and
 * checks its message. Last, it checks that both buttons start view intents for the app's own store
 * page, first with the market scheme and then on the web.
 */
package com.talbetro.valvovo.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.forceupdate.ForceUpdateActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import host.AppStart;

/** A 9011 from the server opens the force-update screen; its buttons open the store. */
public class ForceUpdateTest extends AppTest {

    @Test
    public void serverDemandsAnUpdate() throws Exception {
        signIn();
        // Set before the main screen starts, so the requests that screen makes get the update
        // demand.
        backend.setForceUpdate(true);
        Activity main = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), CustomerMainActivity.class));
        Intent[] started = new Intent[1];
        waitFor("the force-update screen", () -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            // Other screens may be started first; only an intent naming ForceUpdateActivity is
            // kept. Implicit intents have no component, hence the null guard.
            if (i != null && ForceUpdateActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) started[0] = i;
            return started[0] != null;
        });
        ForceUpdateActivity update = (ForceUpdateActivity) AppStart.start(started[0]);
        assertEquals(update.getString(R.string.update_msg), text(update, R.id.tv_message));

        String pkg = update.getPackageName();
        click(update, R.id.btn_update);
        // Each button's intent is read right after its click, so the second read gets the download
        // button's intent.
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + pkg, store.getDataString());
        click(update, R.id.btn_download);
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg, shadowOf(update).getNextStartedActivity().getDataString());
    }
}
