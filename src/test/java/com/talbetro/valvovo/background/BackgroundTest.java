/*
 * Exercises work that runs outside the screens. It covers the shake detector that opens the QR
 * scanner, the manifest receivers for boot, connectivity and SMS retrieval, the background tasks
 * that write installed apps and battery readings into the Room database, and the analytics
 * listeners. Sensor events, broadcasts and package changes are injected through Robolectric
 * shadows. Each test then waits on what follows: a started activity or service, screen text, a
 * callback flag or a database row. Database calls run on a single-thread executor rather than the
 * test thread.
 */
package com.talbetro.valvovo.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.talbetro.app.analytics.localdb.AppDatabase;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.services.ShakeService;

import com.talbetro.app.analytics.services.EventService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.sync.AppInfoSyncTask;
import analyticsdata.AnalyticsPayload;
import app.analytics.events.AnalyticsEventListener;
import app.battery.ChargeData;
import app.battery.SaveChargeDataTask;
import app.prefs.AppSettings;
import app.prefs.UserSession;
import motiondata.ActivityEntity;

public class BackgroundTest extends AppTest {
    /**
     * The Robolectric application whose shadow records started activities and services and
     * receives the broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Moves both clocks past the throttle window, then sends two accelerometer readings. Returns
     * the next activity the app started, or null if none was started.
     */
    private Intent shake(SensorManager sensors) {
        // The Robolectric clock is advanced too, so anything timed on it is also past the previous
        // shake.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        try {
            Thread.sleep(2100); // the detector reads the wall clock: at most one shake per two seconds
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Two readings in a row, with x rising from 20 to 40 while y and z stay at 0 and 5, give
        // the detector a change between samples.
        for (float x : new float[] {20f, 40f})
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0f, 5f}).build());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void shakeOpensTheScannerOnlyWithTheSettingOn() throws Exception {
        signIn();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager starts with no accelerometer, so one is added before the
        // service is created and registers its listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.buildService(ShakeService.class).create();
        // Clears activities started during sign-in, so shake() returns only what the shake itself
        // opened.
        shadowOf(app).clearNextStartedActivities();
        AppSettings.getInstance(app).shakeNPayEnabled = false;
        assertNull(shake(sensors));
        AppSettings.getInstance(app).shakeNPayEnabled = true;
        Intent opened = shake(sensors);
        // The failure message records the service flag, the user type and the listener count, to
        // show which precondition was missing.
        assertEquals("shake=" + ShakeService.shakeEnabled + " type=" + UserSession.getInstance(app).userType
                        + " listeners=" + shadowOf(sensors).getListeners().size(),
                QRScannerV2Activity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }

    @Test
    public void manifestReceiversStartShakeServiceRefreshScreensAndPassTheOtp() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast to the manifest receivers before the
        // started service is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(ShakeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        CustomerMainActivity main = (CustomerMainActivity) signIn();
        HomeFragment home = (HomeFragment) main.currentFragment;
        // The home must first show its two deals, so the later message text can only come from the
        // refresh the connectivity broadcast causes.
        waitFor("the home", () -> home.dealsList.getAdapter().getItemCount() == 2);
        backend.addMessage(CUSTOMER, "Offer", "New deals.");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the refreshed home", () -> home.messageText.getText().toString().equals("1 new message waiting for you!"));

        android.os.Bundle[] otp = {null};
        // The observer is registered before the SMS broadcast, so the bundle the receiver posts is
        // caught.
        LiveEventBus.observe(main, b -> otp[0] = b, 3);
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code 123456 expires in 10 minutes"));
        waitFor("the OTP on the bus", () -> otp[0] != null);
        // The receiver must pull the six-digit code out of the message text.
        assertEquals("123456", otp[0].getString("otp"));
    }

    @Test
    public void deviceDataTablesAreWrittenAndReadThroughRoom() throws Exception {
        // An extra installed package gives the app-info sync something to record besides this app
        // itself.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "org.example.notes";
        notes.versionName = "1.0";
        shadowOf(app.getPackageManager()).installPackage(notes);
        // A sticky broadcast stays available after it is sent, so the charge task can read level
        // 80 of scale 100 when it runs.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        boolean[] done = new boolean[2];
        // Both tasks run asynchronously and report through their callbacks. The wait passes only
        // when both report success.
        new AppInfoSyncTask(app, (ok, data, extras) -> done[0] = ok).execute();
        new SaveChargeDataTask(app, (ok, data, extras) -> done[1] = ok).execute();
        waitFor("both tasks", () -> done[0] && done[1]);

        AppDatabase db = AppDatabase.getInstance(app);
        // Queries go through a separate thread because Room by default rejects database access on
        // the main thread.
        ExecutorService io = Executors.newSingleThreadExecutor();
        assertEquals("add", io.submit(() -> db.appInfoDao().findByPkgName("org.example.notes")).get().operation);
        assertEquals("add", io.submit(() -> db.appInfoDao().findByPkgName(app.getPackageName())).get().operation);
        List<ChargeData> charges = io.submit(() -> db.scanDao().getAll()).get();
        assertEquals(1, charges.size());
        // The stored reading keeps the battery extras, so the level reads back as 80.
        assertEquals(80, charges.get(0).data.getInt(BatteryManager.EXTRA_LEVEL));

        ActivityEntity motion = new ActivityEntity();
        // The JSON payload must survive the round trip through Room, including the negative
        // double.
        motion.payload = new JSONObject().put("x", 1.5).put("y", -0.25);
        io.submit(() -> db.activityDao().insert(motion)).get();
        List<ActivityEntity> motions = io.submit(() -> db.activityDao().getAll()).get();
        assertEquals(1, motions.size());
        assertEquals(-0.25, motions.get(0).payload.getDouble("y"), 0);

        // An app that is gone is kept, marked for deletion.
        shadowOf(app.getPackageManager()).removePackage("org.example.notes");
        // The flag is reset so the wait below sees the second sync finish, not the first.
        done[0] = false;
        new AppInfoSyncTask(app, (ok, data, extras) -> done[0] = ok).execute();
        waitFor("the second sync", () -> done[0]);
        assertEquals("delete", io.submit(() -> db.appInfoDao().findByPkgName("org.example.notes")).get().operation);
        io.shutdown();
    }

    @Test
    public void analyticsEventsReachTheirListener() throws Exception {
        List<String> sent = new ArrayList<>();
        // The subclass records each event and then calls the real sendEvent, so the service still
        // behaves as it normally would.
        EventService service = new EventService(app) {
            @Override
            public void sendEvent(String event) {
                sent.add(event);
                super.sendEvent(event);
            }
        };
        AnalyticsEventListener listener = new AnalyticsEventListener(service);
        listener.onEvent(true, new AnalyticsPayload("charge_saved"), null);
        // An unsuccessful result with a null payload must send nothing, leaving only charge_saved
        // in the list.
        listener.onEvent(false, null, null);
        assertEquals(List.of("charge_saved"), sent);

        analytics.AnalyticsListener connector = new analytics.AnalyticsListener();
        List<String> crumbs = new ArrayList<>(), crashOrigin = new ArrayList<>();
        connector.breadcrumbHandler = (name, params) -> crumbs.add(name);
        connector.crashlyticsOriginEventHandler = (name, params) -> crashOrigin.add(name);
        android.os.Bundle event = new android.os.Bundle();
        event.putString("name", "screen_view");
        // The first event has a name and no params, and goes to the breadcrumb handler only.
        connector.onMessageTriggered(1, event);
        android.os.Bundle params = new android.os.Bundle();
        params.putString("_o", "clx");
        event.putBundle("params", params);
        event.putString("name", "_ae");
        // The same bundle now has params with _o set to clx, and the name _ae. It must reach the
        // crash-origin handler only, so crumbs still holds just screen_view.
        connector.onMessageTriggered(2, event);
        assertEquals(List.of("screen_view"), crumbs);
        assertEquals(List.of("_ae"), crashOrigin);
    }
}
