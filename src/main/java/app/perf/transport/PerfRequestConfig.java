package app.perf.transport;

/**
 * Where finished network metrics are sent; here they are written to the log.
 */
public class PerfRequestConfig {

    /**
     * Same tag as PerfLogger's, so both show up under one log filter.
     */
    public static final String TAG = "FirebasePerformance";
}
