/*
 * Keeps device identifiers and a wallet flag that are read from a private preferences file into
 * one shared instance, which getInstance creates lazily. The constructor loads the stored values.
 * When no random UUID is stored yet, it fills in the platform Android ID and a fresh random UUID
 * and writes them straight back through save. saveLastUsageTime writes a timestamp into the same
 * file without touching the instance.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.talbetro.valvovo.R;

import java.util.UUID;

public class AppInfo {
    public static AppInfo instance;
    public boolean isLastWalletActive;
    public boolean walletFlagSet;
    public String androidId;
    public String mobileNo;         // The user's current mobile number
    public String randomUuid;
    public boolean applicationInForeground;

    public AppInfo(Context context) {

        // This file name must match the one used in save and saveLastUsageTime, so that all three
        // read and write the same store.
        SharedPreferences sharedPrefs = context.getSharedPreferences("valvovo_app_info_prod_release", Context.MODE_PRIVATE);

        androidId = sharedPrefs.getString("androidID", null);
        mobileNo = sharedPrefs.getString("mobile_no", null);
        randomUuid = sharedPrefs.getString("random_uuid", null);
        isLastWalletActive = sharedPrefs.getBoolean("isLastWalletActive", false);
        // walletFlagSet is neither loaded nor written by save, so every new instance starts with
        // it false.
        walletFlagSet = false;

        // The stored UUID marks that setup has already run. Once it has been saved, later launches
        // keep the stored androidId and do not read it again.
        if (randomUuid == null) {

            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The fallback keeps androidId non-null before it is persisted.
            if (androidId == null) {
                androidId = "android_id_null";
            }

            randomUuid = UUID.randomUUID().toString();
            // On first run mobileNo is still whatever was loaded, usually null. The values are
            // saved with apply, which writes asynchronously.
            save(context);
        }
    }

    /**
     * Only the first call's Context builds the instance, and later calls ignore their argument.
     */
    public static AppInfo getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfo(context);
        }

        return instance;
    }

    public static void saveLastUsageTime(Context context, long time) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("valvovo_app_info_prod_release", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // The key comes from a string resource, while every other key in this file is a literal.
        editor.putLong(context.getString(R.string.pref_last_usage_time), time);
        editor.apply();
    }

    public void save(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("valvovo_app_info_prod_release", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("androidID", androidId);
        editor.putString("mobile_no", mobileNo);
        editor.putString("random_uuid", randomUuid);
        editor.putBoolean("isLastWalletActive", isLastWalletActive);
        editor.apply();
    }
}
