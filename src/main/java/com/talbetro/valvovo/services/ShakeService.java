/*
 * Runs as a started service that listens to the accelerometer through a ShakeDetector and opens
 * the QR scanner on a shake. onCreate registers the detector and seeds its acceleration and timing
 * fields; onDestroy unregisters it. The detector calls onShake, which acts only when the static
 * shakeEnabled flag, the Shake'n'Pay app setting and a CUSTOMER user type all hold. The service
 * then vibrates for 100 ms and starts the scanner in a new task.
 */
package com.talbetro.valvovo.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.annotation.Nullable;

import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.helper.ShakeDetector;
import com.talbetro.valvovo.interfaces.ShakeDetectionListener;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.UserType;

import app.prefs.AppSettings;
import app.prefs.UserSession;

public class ShakeService extends Service implements ShakeDetectionListener {

    /**
     * The static flags are shared process-wide; serviceRunning is set in onCreate and
     * cleared in onDestroy.
     */
    public static boolean shakeEnabled = true;
    public static boolean serviceRunning = false;
    public Vibrator vibrator;
    private SensorManager shakeSensorManager;
    private ShakeDetector shakeDetector;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works when started.
        return null;
    }

    @Override
    public void onShake() {
        boolean shakeNPayEnabled = AppSettings.getInstance(this).shakeNPayEnabled;
        // All three checks are needed; shakeEnabled can be switched by other code at runtime,
        // while the other two come from stored settings and session.
        if (shakeEnabled && shakeNPayEnabled && UserSession.getInstance(getApplicationContext()).userType == EnumConstant.UserType.CUSTOMER) {
            vibrator.vibrate(100);

            // The scanner turns shaking off while it is open, so a shake opens it once.
            Intent dialogIntent = new Intent(this, QRScannerV2Activity.class);
            // An activity started from a service context needs NEW_TASK.
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dialogIntent);
        }
    }

    @Override
    public void onCreate() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SensorManager sensorManager;

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        ShakeDetector sensorEventListener = new ShakeDetector(sensorManager, this);
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // Smoothed acceleration starts at zero. Current and last start at standard gravity,
        // 9.80665 m/s², which is what a device at rest reads.
        sensorEventListener.smoothedAcceleration = 0.0f;
        sensorEventListener.currentAcceleration = 9.80665f;
        sensorEventListener.lastAcceleration = 9.80665f;

        // Starting lastShakeTime at the current time makes the detector's shake timing count from
        // service start.
        sensorEventListener.lastShakeTime = System.currentTimeMillis();
        shakeSensorManager = sensorManager;
        shakeDetector = sensorEventListener;
        serviceRunning = true;
    }

    @Override
    public void onDestroy() {
        // The checks cover onDestroy running when onCreate did not finish storing both fields.
        if (shakeSensorManager != null && shakeDetector != null) {
            shakeSensorManager.unregisterListener(shakeDetector);
        }
        serviceRunning = false;
        super.onDestroy();
    }
}
