package analytics;

import android.util.Log;

/**
 * Logs the outcome of an API call under a tag: status, endpoint name and the number of rows received.
 */
public class ApiCallLogger {
    public final String tag;

    public ApiCallLogger(String tag) {
        this.tag = tag;
    }

    public void log(String status, String api, int count) {
        // Logged at info level, e.g. "accounts: OK, 3 rows".
        Log.i(tag, api + ": " + status + ", " + count + " rows");
    }
}
