/*
 * Stores one boolean as a JSON string under key "CLPD" in the private SharedPreferences file "A",
 * using one lazily built Gson. Both flag methods dereference NoboPayApplication.instance, so it
 * must be set before either runs.
 */
package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talbetro.valvovo.NoboPayApplication;

public class ConnectivityUtils {

    public static volatile Gson gson = null;

    public static Gson getGson() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads from each building one.
        if(gson == null){
            synchronized (Gson.class){
                if(gson == null){
                    GsonBuilder builder = new GsonBuilder();
                    builder.setDateFormat("MMM dd, yyyy HH:mm:ss");
                    gson= builder.create();
                }
            }
        }
        return gson;
    }

    public static boolean loadFlag() {
        Boolean rtn = null;
        Context context = NoboPayApplication.instance.getApplicationContext();

        SharedPreferences userData = context.getSharedPreferences("A", Context.MODE_PRIVATE);
        String json = userData.getString("CLPD", "");
        // The "" default marks a key that was never written, so parsing is skipped and the result
        // stays null.
        if(!json.isEmpty()) {
            rtn = getGson().fromJson(json, Boolean.class);
        }
        // A missing or null stored value counts as false
        return Boolean.TRUE.equals(rtn);
    }

    public static void saveFlag(boolean b) {
        Context context = NoboPayApplication.instance.getApplicationContext();

        SharedPreferences userData = context.getSharedPreferences("A", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userData.edit();

        // toJson on a boolean yields "true" or "false", which loadFlag parses back; apply queues
        // the write to disk asynchronously.
        String values = getGson().toJson(b);
        editor.putString("CLPD", values);
        editor.apply();
    }

}
