/*
 * Builds, once at class load, a read-only map from OkHttp class and package names to logger tags.
 * It also holds a shared, thread-safe set of Logger objects.
 */
package app.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

import kotlin.collections.MapsKt;

import okhttp3.internal.SuppressSignatureCheck;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.OkHttpClient;
import okhttp3.internal.http2.Http2;

/** Registered Loggers and the logger tags for OkHttp class and package names. */
@SuppressSignatureCheck
public final class OkHttpLoggers {

  public static final OkHttpLoggers instance = null;

  /**
   * The set is copy-on-write, so it can be iterated while other threads add loggers; this suits
   * rare writes.
   */
  public static final CopyOnWriteArraySet<Logger> loggers = new CopyOnWriteArraySet<>();

  public static final Map<String, String> packageNames;

  static {
    // A LinkedHashMap keeps insertion order, so the package entry comes before the class entries.
    // The package entry is skipped when no Package is reported for OkHttpClient.
    Map<String, String> map = new LinkedHashMap<>();
    Package okHttpPackage = OkHttpClient.class.getPackage();
    String name;
    if (okHttpPackage != null) {
      name = okHttpPackage.getName();
    } else {
      name = null;
    }
    if (name != null) {
      map.put(name, "OkHttp");
    }
    map.put(OkHttpClient.class.getName(), "");
    map.put(Http2.class.getName(), "");
    map.put(TaskRunner.class.getName(), "okhttp.TaskRunner");
    map.put("okhttp3.mockwebserver.MockWebServer", "okhttp.MockWebServer");
    packageNames = MapsKt.toMap(map);
  }
}
