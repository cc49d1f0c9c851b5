package app.perf.logging;

import android.util.Log;

/**
 * Shared logger of the network tracing classes; enabled when debug logging is on for its tag.
 */
public final class PerfLogger {

    private static final PerfLogger INSTANCE = new PerfLogger();

    public final String logWrapper = "FirebasePerformance";
    /**
     * Read once when the singleton is created; a later change of the log level does not affect it.
     */
    public final boolean enabled = Log.isLoggable(logWrapper, Log.DEBUG);

    public static PerfLogger getInstance() {
        return INSTANCE;
    }
}
