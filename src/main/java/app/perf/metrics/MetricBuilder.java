/*
 * Gathers the details of one traced network request through chained setters and logs them as a
 * single debug line when build() runs. The tracing helpers and stream wrappers fill in the fields
 * as the request goes on, and each of them calls build() when it finishes. Only the first build()
 * call produces output, so callers can finish the same metric more than once without logging it
 * twice.
 */
package app.perf.metrics;

import android.util.Log;

import app.perf.transport.PerfRequestConfig;

/**
 * Collects the measurements of one network request; build() writes them out once.
 */
public class MetricBuilder {
    public String url;
    public String httpMethod;
    public int httpResponseCode;
    public String responseContentType;
    public long requestStartMicros;
    /**
     * -1 means the size is not known yet; it stays -1 unless a caller sets a real count.
     */
    public long responsePayloadBytes = -1;
    public long timeToResponseInitiatedMicros;
    public long timeToResponseCompletedMicros;
    /**
     * Set by the first build(); later calls then return without logging.
     */
    public boolean built;

    public MetricBuilder(PerfRequestConfig config) {
    }

    public MetricBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public MetricBuilder setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }

    public MetricBuilder setHttpResponseCode(int code) {
        this.httpResponseCode = code;
        return this;
    }

    public MetricBuilder setResponseContentType(String contentType) {
        this.responseContentType = contentType;
        return this;
    }

    public MetricBuilder setRequestStartMicros(long micros) {
        this.requestStartMicros = micros;
        return this;
    }

    public MetricBuilder setResponsePayloadBytes(long bytes) {
        this.responsePayloadBytes = bytes;
        return this;
    }

    public MetricBuilder setTimeToResponseInitiatedMicros(long micros) {
        this.timeToResponseInitiatedMicros = micros;
        return this;
    }

    public MetricBuilder setTimeToResponseCompletedMicros(long micros) {
        this.timeToResponseCompletedMicros = micros;
        return this;
    }

    /**
     * Synchronized so that two finishers racing, for example end of stream and close, cannot both
     * see built as false. The output looks like "GET /x -> 200 text/html, 512 B, 1200 us".
     */
    public synchronized void build() {
        if (built) {
            return;
        }
        built = true;
        Log.d(PerfRequestConfig.TAG, httpMethod + " " + url + " -> " + httpResponseCode + " " + responseContentType + ", "
                + responsePayloadBytes + " B, " + timeToResponseCompletedMicros + " us");
    }
}
