/*
 * Drives the login screen through the shared AppTest helpers and checks three outcomes. A good
 * wallet number and PIN open the customer main screen, and the session holds that wallet. A wrong
 * PIN shows the e4010n error text and brings the login button back. Each local input check stops
 * the login with its own snackbar message.
 */
package com.talbetro.valvovo.signin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.UserSession;
import host.AppStart;

/** Login with wallet number and PIN. */
public class LoginTest extends AppTest {

    @Test
    public void loginOpensMainScreen() throws Exception {
        Activity main = signIn();
        assertEquals(CustomerMainActivity.class, main.getClass());
        assertEquals(CUSTOMER, UserSession.getInstance(main).userWallet);
    }

    @Test
    public void wrongPinShowsTheLoginError() throws Exception {
        knownDevice();
        LoginActivity login = submitLogin(CUSTOMER, "9999");
        // The test waits for the error view to become visible before reading its text, because the
        // answer does not arrive at once and an earlier read could see stale text.
        waitFor("the error line", () -> login.errorText.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.e4010n), text(login, R.id.textError));
        // The button is checked in its own wait because it may come back after the error line is
        // shown.
        waitFor("the login button back", () -> shown(login.loginButton));
    }

    @Test
    public void localChecksStopTheLogin() throws Exception {
        LoginActivity login = (LoginActivity) AppStart.launch();
        // Each row holds the wallet number, the PIN and the name of the string resource the
        // snackbar should show. For example, "01211111111" with the good PIN is expected to give
        // invalid_mobile_no.
        String[][] cases = {{"", PIN, "wallet_field_required"}, {CUSTOMER, "", "pin_field_required"},
                {"01211111111", PIN, "invalid_mobile_no"}, {CUSTOMER, "123", "invalid_pin"}};
        for (String[] c : cases) {
            type(login, R.id.etUserMobileNo, c[0]);
            type(login, R.id.ed_pin, c[1]);
            click(login, R.id.btnLogin);
            // The message is looked up by resource name at run time, so the table can hold plain
            // names instead of R.string ids.
            String expected = login.getString(login.getResources().getIdentifier(c[2], "string", login.getPackageName()));
            waitFor(c[2], () -> {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the previous snackbar goes away
                return expected.equals(snackbar(login));
            });
            // A failed local check must leave the login button visible, so the next row can click
            // it again.
            assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        }
    }
}
