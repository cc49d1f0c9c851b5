/*
 * Lazily creates one shared Firebase Remote Config instance, applies default settings, and loads
 * in-app defaults from a bundled XML resource made of entry elements with key and value children.
 * Later calls return the cached instance without repeating that work. The two static callbacks
 * handle a fetch outcome: a completed task sets the shared success flag, and a failure is only
 * logged.
 */
package remoteconfig.loader;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.talbetro.valvovo.R;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigProvider {

    public static FirebaseRemoteConfig cachedConfig;
    public static boolean fetchSucceeded;

    public static FirebaseRemoteConfig getInstance() {
        return getRemoteConfig();
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        // Setup runs only while the static field is null, and after that every call returns the
        // cached instance.
        if (cachedConfig == null) {
            cachedConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
            FirebaseRemoteConfig mFirebaseRemoteConfig = cachedConfig;
            // Settings are applied asynchronously, so this line may return before they take effect.
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            // Read the key/value defaults from the bundled XML resource
            FirebaseRemoteConfig remoteConfig = cachedConfig;
            // Resources come from the application context of the default FirebaseApp, so Firebase
            // must be initialized before the first call.
            Context context = FirebaseApp.getInstance().getApplicationContext();
            HashMap<String, String> defaults = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    // The parser tracks three things: tagName is the element whose text is being
                    // read, and key and value collect the parts of the current entry.
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Event types: 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG, 4 = TEXT
                    for (; eventType != 1; eventType = xml.next()) {
                        if (eventType == 2) {
                            tagName = xml.getName();
                        } else if (eventType == 3) {
                            // At the end of each entry, a pair is stored only if both key and
                            // value text were seen. Both are then reset so text from one entry
                            // cannot carry into the next, and a later entry with the same key
                            // replaces the earlier one.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Clearing tagName on every end tag means text that falls between
                            // elements is not taken as a key or value.
                            tagName = null;
                        } else if (eventType == 4 && tagName != null) {
                            int tagIndex = -1;
                            int hashCode = tagName.hashCode();
                            // The hash comparison is only a pre-check, and the equals call
                            // confirms the name, so tagIndex is 0 only for key and 1 only for
                            // value.
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    tagIndex = 1;
                                }
                            } else if (tagName.equals("key")) {
                                tagIndex = 0;
                            }
                            if (tagIndex != 0) {
                                if (tagIndex != 1) {
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                } else {
                                    value = xml.getText();
                                }
                            } else {
                                key = xml.getText();
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // On a parse error the loop stops, but any pairs already collected are still
                // applied below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            // The defaults are copied into a map with Object values, which is the type
            // setDefaultsAsync takes, and applied asynchronously.
            remoteConfig.setDefaultsAsync(new HashMap<String, Object>(defaults));
        }
        return cachedConfig;
    }

    public static void onFetchFailure(Exception e) {
        String error = "" + e;
        Log.d("onFailure remote config", "onFailure:  " + error);
    }

    public static void onFetchComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            task.getResult().booleanValue();
            // The flag records only whether the task succeeded, not the Boolean value the task
            // returned.
            fetchSucceeded = true;
        } else {
            fetchSucceeded = false;
        }
    }
}
