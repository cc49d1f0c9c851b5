package com.talbetro.valvovo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.talbetro.valvovo.activities.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.AppInfo;
import backend.Backend;
import host.AppStart;

/** Base of the app's tests: the backend stand-in on the app's configured port, and the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The wallet and PIN of the default customer; knownDevice registers them.
     */
    protected static final String CUSTOMER = "01711111111";
    protected static final String PIN = "1234";
    protected Backend backend;

    @Before
    public void startBackend() {
        // Port 8089 must match the backend address the app is configured with.
        backend = Backend.startWithDefaultData(8089);
    }

    /** A new process starts with an empty event bus: earlier tests' events must not reach this one's screens. */
    @Before
    public void clearEventBus() throws Exception {
        // Reflection on a private static field; channels must stay a SparseArray or the cast
        // fails.
        java.lang.reflect.Field f = com.google.android.gms.internal.firebase_ml.LiveEventBus.class.getDeclaredField("channels");
        f.setAccessible(true);
        ((android.util.SparseArray<?>) f.get(null)).clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads), for up to 30 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Uses the nanosecond clock: 30_000_000_000 ns is 30 s.
        for (long end = System.nanoTime() + 30_000_000_000L; System.nanoTime() < end; ) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                // Short sleeps give network threads time to answer between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more, so a condition that becomes true right at the deadline still passes.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Waits for the activity that {@code from} starts, and starts it. */
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        // Intents for other apps (no component, e.g. system settings) are passed over.
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return AppStart.start(started[0]);
    }

    /** This install's device id as the app sends it. */
    protected String deviceId() {
        return AppInfo.getInstance(RuntimeEnvironment.getApplication()).androidId;
    }

    /** Registers this device for the default customer, so that login needs no OTP. */
    protected void knownDevice() {
        backend.addUser(CUSTOMER, PIN, "Rahim Uddin", new BigDecimal("5000"), "CUSTOMER", true, deviceId());
    }

    /**
     * The id must belong to a TextInputLayout; the text goes into its inner EditText.
     */
    protected static void type(Activity activity, int inputId, String text) {
        ((TextInputLayout) activity.findViewById(inputId)).getEditText().setText(text);
    }

    /** A user's tap, a few seconds after the last one (the app ignores taps within two seconds). */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // performClick returns false when the view has no click listener, so the assert catches
        // that.
        assertTrue(view.performClick());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest snackbar shown in the activity's window, or null. */
    protected static String snackbar(Activity activity) {
        // An array lets the lambda set the value; the last match in tree order wins.
        String[] last = {null};
        walk(activity.getWindow().getDecorView(), v -> {
            if (v.getId() == com.google.android.material.R.id.snackbar_text) last[0] = ((TextView) v).getText().toString();
        });
        return last[0];
    }

    /**
     * Depth first, with each parent visited before its children.
     */
    private static void walk(View v, java.util.function.Consumer<View> each) {
        each.accept(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) walk(((android.view.ViewGroup) v).getChildAt(i), each);
    }

    protected static boolean shown(View view) {
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        return view != null && view.isShown();
    }

    /** Starts the app and signs in; returns the login screen after the login request has been sent. */
    protected LoginActivity submitLogin(String wallet, String pin) throws Exception {
        LoginActivity login = (LoginActivity) AppStart.launch();
        type(login, R.id.etUserMobileNo, wallet);
        type(login, R.id.ed_pin, pin);
        // Returns right after the tap; callers wait for the answer themselves.
        click(login, R.id.btnLogin);
        return login;
    }

    /** Signs the default customer in on a known device and returns the main screen. */
    protected Activity signIn() throws Exception {
        knownDevice();
        // next waits for the screen that the login starts.
        return next(submitLogin(CUSTOMER, PIN));
    }
}
