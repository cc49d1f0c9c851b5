/*
 * Writes debug and error lines to Logcat under one tag, using a single shared instance.
 */
package logging;

import android.util.Log;

/**
 * App-wide logger of API and messaging failures.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";
    private static AppLogger instance;

    /**
     * The method is synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }
}
