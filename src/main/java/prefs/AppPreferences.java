package prefs;

import android.content.Context;

import app.prefs.UserSession;

import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

/**
 * Values the IDTP SDK intents take from the stored session: sdkExtra is the session's last known
 * location, sent as the SDK's location extra.
 */
public class AppPreferences {

    public LocationDto sdkExtra;

    /**
     * Reads the session's location on each call and returns a new object every time.
     */
    public static AppPreferences getInstance(Context context) {
        AppPreferences preferences = new AppPreferences();
        preferences.sdkExtra = UserSession.getInstance(context).location;
        return preferences;
    }
}
