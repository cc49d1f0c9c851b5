/*
 * Reports whether a given service class is running by scanning the ActivityManager's list of
 * running services.
 */
package com.talbetro.valvovo.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

public class ServiceUtils {
    public static boolean isServiceRunning(Context example, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) example.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the full class name; the log tag mentions shake whichever class is asked
        // about.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("isShakeServiceRunning?","true");
                return true;
            }
        }
        Log.i("isShakeServiceRunning?","false");
        return false;
    }
}
