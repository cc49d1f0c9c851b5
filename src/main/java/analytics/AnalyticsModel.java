package analytics;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;

/**
 * The network metric of one API call, started when the call is made.
 */
public class AnalyticsModel {
    public final HttpMetric metric;
    public boolean logged;

    public AnalyticsModel(String url, String methodName) {
        metric = FirebasePerformance.getInstance().newHttpMetric(url, methodName);
        // Timing starts at construction, so create this just as the call is sent.
        metric.start();
    }
}
