/*
 * Stores a chosen API base URL in a private SharedPreferences file and offers a fixed list of
 * candidate URLs. When no URL has been stored, getTestUtl falls back to the default_api_url
 * resource.
 */
package com.talbetro.valvovo.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.Lists;
import com.talbetro.valvovo.R;

import java.util.ArrayList;

public class CustomEnvUtils {

  public static final String PREF_KEY = "test_env_selected_base_url";

  public static ArrayList<String> getBaseUrls() {
    return Lists.newArrayList(
        "http://gw.staging.example/api/v1/",
        "http://192.168.20.16:9000/api/v1/",
        "http://192.168.4.128:9000/api/v1/"
    );
  }

  public static void setUrl(Context context, String baseUrl) {
    // PREF_KEY is used as the preferences file name and "selected_url" as the key inside it, so
    // setUrl and getTestUtl must use the same pair. apply writes to disk asynchronously.
    SharedPreferences preferences = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("selected_url", baseUrl);
    editor.apply();
  }

  public static String getTestUtl(Context context) {
    SharedPreferences preferences = context.getSharedPreferences(PREF_KEY,
        Context.MODE_PRIVATE);
    return preferences.getString("selected_url", context.getResources().getString(R.string.default_api_url));
  }
}
