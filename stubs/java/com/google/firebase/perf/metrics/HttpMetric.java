// Stand-in for Firebase Performance's HttpMetric (firebase-perf is not served): records the
// request's timing, response code and payload size locally and logs them when stopped.
package com.google.firebase.perf.metrics;

import android.util.Log;

public class HttpMetric {
    private final String url;
    private final String httpMethod;
    private long startNanos;
    private int responseCode;
    private long payloadSize;
    private boolean stopped;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void setHttpResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponsePayloadSize(long bytes) {
        this.payloadSize = bytes;
    }

    public void stop() {
        if (stopped) return;
        stopped = true;
        long micros = (System.nanoTime() - startNanos) / 1000L;
        Log.d("HttpMetric", httpMethod + " " + url + " -> " + responseCode + ", " + payloadSize + " B, " + micros + " us");
    }
}
