/*
 * Keeps app-wide settings from the default shared preferences in one lazily built instance.
 * Building it first fetches the UserSession instance, so the fingerprint key is the user id held
 * at that moment. Fingerprint on/off flags for every user are kept in one JSON object keyed by
 * user id and stored as a single string. isFingerprintEnabled and setFingerprintEnabled only read
 * and change that object in memory, and save writes it back together with the shake-to-pay and
 * language values.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;


import com.talbetro.valvovo.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings for the app
 */
public class AppSettings {

    public static AppSettings instance;
    public String languagePreference;
    public boolean shakeNPayEnabled;
    public boolean tutorialInTxnHistory;
    /**
     * flag if tutorial is shown to the user
     */
    public boolean tutorialShown;
    public JSONObject fingerprintStatus;
    public String fingerprintKey;

    public AppSettings(Context context) {
        UserSession session = UserSession.getInstance(context);
        // This has to run before any fingerprint lookup. With no saved user, userId is 0 and the
        // key becomes "0".
        initFingerprintKey(session.userId);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        languagePreference = sharedPrefs.getString(context.getString(R.string.language_preference_key), "en");

        shakeNPayEnabled = sharedPrefs.getBoolean("is_shake_n_pay_enabled", false);

        // This defaults to true, unlike the other flags. It is not written by save.
        tutorialInTxnHistory = sharedPrefs.getBoolean("tutorial_in_txn_history", true);

        tutorialShown = sharedPrefs.getBoolean("is_tutorial_shown", false);

        // The default is the text of an empty object, so a missing entry parses cleanly. An
        // unparsable stored string falls back to an empty object, which drops every user's flag
        // from memory until save overwrites the stored string.
        try {
            JSONObject tempJson = new JSONObject();
            String jsonStr = sharedPrefs.getString("all_fp_status", tempJson.toString());
            fingerprintStatus = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            fingerprintStatus = new JSONObject();
        }

    }

    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }

        return instance;
    }

    public void save(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // tutorialInTxnHistory and tutorialShown are not written here.
        editor.putString("all_fp_status", fingerprintStatus.toString());
        editor.putBoolean("is_shake_n_pay_enabled", shakeNPayEnabled);
        editor.putString(context.getString(R.string.language_preference_key), languagePreference);
        editor.apply();
    }

    public boolean isFingerprintEnabled() {
        try {
            // A missing key gives false, and a value that is not a boolean throws JSONException,
            // which is caught and also gives false. For example, with status {"42":true}, key "42"
            // returns true and key "7" returns false.
            if (fingerprintStatus.has(fingerprintKey)) {
                return fingerprintStatus.getBoolean(fingerprintKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public AppSettings setFingerprintEnabled(boolean b) {
        try {
            fingerprintStatus.put(fingerprintKey, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the shared instance, so a call can be chained into save, as in
        // setFingerprintEnabled(true).save(context).
        return instance;
    }

    // Fingerprint status is stored per user, keyed by the user id
    public void initFingerprintKey(long userId) {
        // String concatenation turns userId 42 into the key "42".
        this.fingerprintKey = "" + userId;
    }
}
