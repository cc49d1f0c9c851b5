/*
 * Checks runtime permissions: each method returns true only when every entry is granted, and it
 * stops at the first one that is not. An empty array yields true.
 */
package com.talbetro.valvovo.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static String[] locationPermissions = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };
    public static String[] notificationPermissions = { Manifest.permission.POST_NOTIFICATIONS };

    public static boolean hasPermissions(Context context, String[] permissions){
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same loop as hasPermissions over the fixed location pair, so coarse and fine must both be
     * granted.
     */
    public static boolean hasLocationPermissions(Context context) {
        for (String permission : locationPermissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads the result array of a permission request instead of querying the system; an empty
     * array counts as all granted.
     */
    public static boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
