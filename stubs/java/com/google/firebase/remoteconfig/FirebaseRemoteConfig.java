// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served):
// no fetching; values come from the in-app defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are kept but never read here; Remote Config uses them for fetch timing.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Like Remote Config: "1", "true", "t", "yes", "y" and "on" read as true, anything else as false. */
    public synchronized boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && value.trim().toLowerCase().matches("1|true|t|yes|y|on");
    }
}
