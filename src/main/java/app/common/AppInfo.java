/*
 * Reads app-level facts through the given Context: a string from the manifest meta-data, the app's
 * display label and its package name. getMetaDataString looks up the app's own ApplicationInfo
 * with meta-data loaded, using getPackageName to name the package.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfo {

    public static int timeoutMillis = 3000;

    public static String defaultString = "";

    public static String getMetaDataString(Context context, String key, String defaultValue){
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            String value = bundle.getString(key);
            // A key that is absent, or that does not hold a string, yields null from the Bundle,
            // so the caller's defaultValue is returned instead.
            return (value!=null) ? value : defaultValue;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getAppName(Context context) {
        // Any failure while loading the label is swallowed and returns null, so callers must be
        // ready for a null name.
        try {
            String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            return name;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPackageName(Context context){
        try {
            String name = context.getApplicationInfo().packageName;
            return name;
        } catch (Exception e) {
            return null;
        }
    }
}
