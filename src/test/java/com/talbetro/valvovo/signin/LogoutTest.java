/*
 * Checks the ways a signed-in user is sent back to the login screen: logout from the navigation
 * drawer, a login to the same wallet from another device (4039), and an expired token (4011).
 * loginShown polls the main looper until a LoginActivity intent has been started, then starts that
 * activity so the test can read what it shows. reopenMain starts a fresh main screen so that the
 * app calls the server again with the session it holds and meets the ended session. The drawer
 * test also calls the API directly with the old token to check that the server itself refuses it.
 */
package com.talbetro.valvovo.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;

import app.prefs.UserSession;
import host.AppStart;

/** Logout from the drawer, and the server's logout subcodes. */
public class LogoutTest extends AppTest {

    /** Waits (letting the app's timers run) until the app starts the login screen, and starts it. */
    static LoginActivity loginShown(Activity from) throws Exception {
        // A one-element array lets the lambda record the intent, since a local captured by a
        // lambda must be effectively final.
        Intent[] started = new Intent[1];
        waitFor("the login screen", () -> {
            // Each poll advances the main looper by 200 ms, so steps the app has posted with a
            // delay can run before the next check.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Intent i = shadowOf(from).getNextStartedActivity();
            // getNextStartedActivity takes the started intents one at a time, so intents for other
            // screens are skipped. Once a login intent is found, started[0] keeps it and the wait
            // ends.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(LoginActivity.class.getName())) started[0] = i;
            return started[0] != null;
        });
        return (LoginActivity) AppStart.start(started[0]);
    }

    /** The user comes back to the main screen, which asks for the balance. */
    private static Activity reopenMain() throws Exception {
        return AppStart.start(new Intent(RuntimeEnvironment.getApplication(), CustomerMainActivity.class));
    }

    @Test
    public void logoutFromTheDrawer() throws Exception {
        Activity main = signIn();
        // The token is read before logging out, because afterwards the session holds an empty
        // token and the old value is needed to probe the server.
        String token = UserSession.getInstance(main).jwtToken;
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.itemLogOut, 0);
        LoginActivity login = loginShown(main);
        // After logout the login screen still shows the wallet number that was signed in.
        assertEquals(CUSTOMER, login.getMobileNumber());
        assertEquals("", UserSession.getInstance(login).jwtToken);
        // This call goes straight over HTTP with the same "token <jwt>" header, bypassing the app.
        // A 401 therefore shows that the server refuses the old token, and not only that the app
        // forgot it.
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(RuntimeEnvironment.getApplication().getString(R.string.default_api_url) + "wallet/balance"))
                .header("Authorization", "token " + token).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(401, r.statusCode());
    }

    @Test
    public void serverEndedSessionsLeadToLogin() throws Exception {
        Activity main = signIn();
        // 4039: the wallet logs in on another phone
        backend.addUser(CUSTOMER, PIN, "Rahim Uddin", new BigDecimal("5000"), "CUSTOMER", true, deviceId(), "other-phone");
        // The user is added again with both this device and "other-phone" as its devices. That
        // lets this direct login from "other-phone" go through without an OTP step and take over
        // the wallet's session.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(RuntimeEnvironment.getApplication().getString(R.string.default_api_url) + "user/login"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(
                        "{\"mobile_number\":\"" + CUSTOMER + "\",\"password\":\"" + PIN + "\",\"device_id\":\"other-phone\"}")).build(),
                HttpResponse.BodyHandlers.ofString());
        // The reopened main screen calls the server with the replaced token, which should lead
        // back to login.
        LoginActivity login = loginShown(reopenMain());
        // The text is compared as a literal string, whereas the expired-token case below compares
        // against an app string resource.
        assertEquals("Your session has ended because your account was used on another device.", login.errorText.getText().toString());

        // 4011: the token runs out
        main = next(submitLoginOn(login));
        // Ends the wallet's tokens now, so the next authenticated call from the reopened main
        // screen fails.
        backend.expireSessions(CUSTOMER);
        login = loginShown(reopenMain());
        assertEquals(login.getString(R.string.session_time_out), login.errorText.getText().toString());
    }

    /**
     * Types only the PIN and taps login. It returns the same screen so the caller can pass it
     * straight to next().
     */
    private static LoginActivity submitLoginOn(LoginActivity login) {
        type(login, R.id.ed_pin, PIN);
        click(login, R.id.btnLogin);
        return login;
    }
}
