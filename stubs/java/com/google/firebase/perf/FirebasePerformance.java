// Stand-in for Firebase Performance's FirebasePerformance (firebase-perf is not served):
// hands out HttpMetric objects that time a request locally.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public HttpMetric newHttpMetric(String url, String httpMethod) {
        return new HttpMetric(url, httpMethod);
    }
}
