package remoteconfig.loader;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.room.b_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.talbetro.valvovo.R;

import configclient.ApplySettingsCallable;
import configclient.RemoteConfigManager;
import configclient.RemoteConfigSettings;
import configstore.ConfigContainer;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds one process-wide config manager, created on the first call and reused afterwards.
 */
public class RemoteConfigProvider {

    public static RemoteConfigManager cachedConfig;
    public static boolean fetchSucceeded;

    public static RemoteConfigManager getRemoteConfig() {
        // Setup runs only on the first call. Later calls return the cached instance as it is, even
        // if loading the defaults failed.
        if (cachedConfig == null) {
            cachedConfig = RemoteConfigManager.getInstance();
            RemoteConfigSettings configSettings = new RemoteConfigSettings.Builder().build();
            RemoteConfigManager mFirebaseRemoteConfig = cachedConfig;
            // Settings are applied on the manager's executor, so this line returns before they
            // take effect.
            Tasks.call(mFirebaseRemoteConfig.executor, new ApplySettingsCallable(mFirebaseRemoteConfig, configSettings));

            // Read the key/value defaults from the bundled XML resource
            RemoteConfigManager remoteConfig = cachedConfig;
            Context context = remoteConfig.context;
            // Stays empty if the resources are missing or parsing fails, and the defaults then
            // become an empty config.
            HashMap<String, String> defaults = new HashMap<>();
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Event types: 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG, 4 = TEXT
                    for (; eventType != 1; eventType = xml.next()) {
                        if (eventType == 2) {
                            tagName = xml.getName();
                        } else if (eventType == 3) {
                            // An entry is stored only if both key and value text were seen.
                            // Otherwise it is dropped with a warning.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    // A repeated key overwrites the earlier value.
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Reset after every entry so a key or value never carries over
                                // into the next one.
                                key = null;
                                value = null;
                            }
                            // Cleared on every end tag, so text that follows a closing tag is
                            // ignored.
                            tagName = null;
                        } else if (eventType == 4 && tagName != null) {
                            int tagIndex = -1;
                            int hashCode = tagName.hashCode();
                            // The hash test only narrows the match and equals decides it. Tag
                            // names are case-sensitive.
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    tagIndex = 1;
                                }
                            } else if (tagName.equals("key")) {
                                tagIndex = 0;
                            }
                            // Text under any tag other than key or value only logs a warning,
                            // including text directly inside an entry.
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
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            ConfigContainer container;
            try {
                Date defaultTime = ConfigContainer.DEFAULT_TIME;
                new JSONObject();
                Date fetchTime = ConfigContainer.DEFAULT_TIME;
                JSONArray abtExperiments = new JSONArray();
                JSONObject personalizationMetadata = new JSONObject();
                // Every default is stored as a string value.
                JSONObject configs = new JSONObject(defaults);
                container = new ConfigContainer(configs, fetchTime, abtExperiments, personalizationMetadata);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.e(null);
                // On this path the manager is returned without defaults. cachedConfig is already
                // set, so the setup is never retried.
                return cachedConfig;
            }
            remoteConfig.defaultsCache.put(container).r(b_2.b);
        }
        return cachedConfig;
    }

    public static void onFetchFailure(Exception e) {
        // String concatenation turns a null exception into "null" instead of throwing.
        String error = "" + e;
        Log.d("onFailure remote config", "onFailure:  " + error);
    }

    /**
     * Records only whether the task succeeded, overwriting any earlier result.
     */
    public static void onFetchComplete(Task<Boolean> task) {
        if (task.q()) {
            task.m().booleanValue();
            fetchSucceeded = true;
        } else {
            fetchSucceeded = false;
        }
    }
}
