/*
 * Turns sensor events into shake callbacks. Each event updates a decaying sum of changes in
 * sideways acceleration, and a shake is reported when both that sum and the x reading pass the
 * threshold while z is positive. Callbacks come at most once every two seconds.
 */
package com.talbetro.valvovo.helper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.talbetro.valvovo.interfaces.ShakeDetectionListener;

public class ShakeDetector implements SensorEventListener {

    public SensorManager sensorManager;
    public ShakeDetectionListener shakeListener;
    public long lastShakeTime;

    // Sensitivity of the shake detection
    private static final float SHAKE_THRESHOLD = 15.0f;

    public float currentAcceleration;
    public float lastAcceleration;
    public float smoothedAcceleration;

    public ShakeDetector(SensorManager sensorManager, ShakeDetectionListener listener) {
        this.sensorManager = sensorManager;
        this.shakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = Math.abs(event.values[0]);
        float y = Math.abs(event.values[1]);
        float z = event.values[2];

        // Update current acceleration
        lastAcceleration = currentAcceleration;
        // The magnitude uses x and y only; z is checked only for its sign.
        currentAcceleration = (float) Math.sqrt(x * x + y * y);
        float delta = currentAcceleration - lastAcceleration;
        // Decaying sum of changes, e.g. a smoothed value of 10 and a delta of 8 give 9 + 8 = 17,
        // which is above the threshold.
        smoothedAcceleration = smoothedAcceleration * 0.9f + delta;

        // Check if shake threshold is exceeded
        if (x >= SHAKE_THRESHOLD && smoothedAcceleration > SHAKE_THRESHOLD && z > 0) {
            long currentTime = System.currentTimeMillis();
            // lastShakeTime starts at 0, so the first qualifying event always fires; later ones
            // need more than 2000 ms since the last shake.
            if ((currentTime - lastShakeTime) > 2000) {
                lastShakeTime = currentTime;
                if (shakeListener != null) {
                    shakeListener.onShake();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
