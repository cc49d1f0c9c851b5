/*
 * Wraps an HttpURLConnection so its connects, reads and writes record timing and response details
 * into a metric builder. Timing starts lazily on the first call that needs it; request start and
 * time to first response are each recorded once, using -1 as the "not yet" mark. Read methods
 * return streams wrapped with the same metrics and timer, and non-stream content builds the metric
 * at once. An IOException records a completion time and logs the metric as an error before being
 * rethrown.
 */
package app.perf.network;

import android.util.Log;

import com.google.firebase.perf.util.Timer;

import app.perf.logging.PerfLogger;
import app.perf.metrics.MetricBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;
import java.util.Objects;

/** Instruments {@link HttpURLConnection} objects to record metric data. */
public class TracedHttpUrlConnection {
    public final HttpURLConnection connection;
    public final MetricBuilder metrics;
    public final Timer timer;
    /**
     * Stays -1 until the first connect or read-side call, which resets the timer and stores the
     * start time; later calls keep that first value.
     */
    public long requestStartMicros = -1L;
    /**
     * Set by the first getResponseCode or getResponseMessage call only, so later calls can't move
     * the recorded time to first response; e.g. calls at 120 ms and 150 ms keep 120000 µs.
     */
    public long responseTimeMicros = -1L;
    public static final PerfLogger logger = PerfLogger.getInstance();

    public TracedHttpUrlConnection(HttpURLConnection connection, Timer timer, MetricBuilder metrics) {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The URL is recorded at construction, before any request is made.
        metrics.setUrl(connection.getURL().toString());
    }


    public void connect() throws IOException {
        if (requestStartMicros == -1) {
            timer.reset();
            requestStartMicros = timer.getMicros();
            metrics.setRequestStartMicros(requestStartMicros);
        }

        try {
            connection.connect();
        } catch (IOException e) {
            metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            HttpMetricsHelper.logError(metrics);
            throw e;
        }
    }

    public Object getContent() throws IOException {
        prepareMetrics();
        metrics.setHttpResponseCode(connection.getResponseCode());
        try {
            Object content = connection.getContent();
            // A stream result is wrapped so reading it goes through the same metrics and timer;
            // any other content has its type, length and completion time recorded and the metric
            // built here.
            if (content instanceof InputStream) {
                metrics.setResponseContentType(connection.getContentType());
                return new TracedInputStream((InputStream) content, metrics, timer);
            }
            else {
                metrics.setResponseContentType(connection.getContentType());
                // getContentLength gives -1 when the length is unknown, and that value is recorded
                // as is.
                metrics.setResponsePayloadBytes(connection.getContentLength());
                metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
                metrics.build();
                return content;
            }
        } catch (IOException e) {
            metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            HttpMetricsHelper.logError(metrics);
            throw e;
        }
    }

    /**
     * Same as getContent, but the content is requested as the first matching class in types.
     */
    public Object getContentWithTypes(Class[] types) throws IOException {
        prepareMetrics();
        metrics.setHttpResponseCode(connection.getResponseCode());
        try {
            Object content = connection.getContent(types);
            if (content instanceof InputStream) {
                metrics.setResponseContentType(connection.getContentType());
                return new TracedInputStream((InputStream) content, metrics, timer);
            }
            else {
                metrics.setResponseContentType(connection.getContentType());
                metrics.setResponsePayloadBytes(connection.getContentLength());
                metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
                metrics.build();
                return content;
            }
        } catch (IOException e) {
            metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            HttpMetricsHelper.logError(metrics);
            throw e;
        }
    }

    public boolean isDoOutput() {
        boolean isDoOutput = connection.getDoOutput();
        return isDoOutput;
    }

    /**
     * equals, hashCode and toString all delegate to the wrapped connection.
     */
    @Override
    public boolean equals(final Object obj) {
        return connection.equals(obj);
    }

    public InputStream getInputStream() throws IOException {
        prepareMetrics();
        // Status code and content type are recorded before the body stream is opened; a null
        // stream is returned unwrapped.
        metrics.setHttpResponseCode(connection.getResponseCode());
        metrics.setResponseContentType(connection.getContentType());
        try {
            InputStream stream = connection.getInputStream();
            if (stream != null) {
                return new TracedInputStream(stream, metrics, timer);
            }
            else {
                return stream;
            }
        } catch (IOException e) {
            metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            HttpMetricsHelper.logError(metrics);
            throw e;
        }
    }

    public OutputStream getOutputStream() throws IOException {
        try {
            // No prepareMetrics call here; the output stream is wrapped with the shared metrics
            // and timer, and a null stream is passed back unwrapped.
            OutputStream stream = connection.getOutputStream();
            if (stream != null) {
                return new TracedOutputStream(stream, metrics, timer);
            }
            else {
                return stream;
            }
        } catch (IOException e) {
            metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            HttpMetricsHelper.logError(metrics);
            throw e;
        }
    }

    public Permission getPermission() throws IOException {
        try {
            return connection.getPermission();
        } catch (IOException e) {
            metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            HttpMetricsHelper.logError(metrics);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    public String getRequestMethod() {
        return connection.getRequestMethod();
    }

    public int getResponseCode() throws IOException {
        prepareMetrics();
        // The time to first response is captured before the response code is fetched, on the first
        // of these calls only.
        if (responseTimeMicros == -1L) {
            responseTimeMicros = timer.getDurationMicros();
            metrics.setTimeToResponseInitiatedMicros(responseTimeMicros);
        }
        try {
            int resp = connection.getResponseCode();
            metrics.setHttpResponseCode(resp);
            return resp;
        } catch (IOException e) {
            metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            HttpMetricsHelper.logError(metrics);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        prepareMetrics();
        if (responseTimeMicros == -1L) {
            responseTimeMicros = timer.getDurationMicros();
            metrics.setTimeToResponseInitiatedMicros(responseTimeMicros);
        }
        try {
            String response = connection.getResponseMessage();
            metrics.setHttpResponseCode(connection.getResponseCode());
            return response;
        } catch (IOException e) {
            metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
            HttpMetricsHelper.logError(metrics);
            throw e;
        }
    }

    public InputStream getErrorStream() {
        prepareMetrics();
        // Never throws: a failure to read the status code is only logged at debug level when the
        // logger is enabled, and the error stream is still returned, wrapped when non-null.
        try {
            metrics.setHttpResponseCode(connection.getResponseCode());
        } catch (IOException e) {
            if (logger.enabled) {
                Objects.requireNonNull(logger.logWrapper);
                Log.d("FirebasePerformance", "IOException thrown trying to obtain the response code");
            }
        }
        InputStream stream = connection.getErrorStream();
        if (stream != null) {
            return new TracedInputStream(stream, metrics, timer);
        } else {
            return stream;
        }
    }

    /**
     * Called first by every read-side method, so whichever runs first fixes the start time; the
     * method is set again on each call.
     */
    public final void prepareMetrics() {
        if (requestStartMicros == -1L) {
            timer.reset();
            requestStartMicros = timer.getMicros();
            metrics.setRequestStartMicros(requestStartMicros);
        }
        String method = getRequestMethod();
        if (method != null) {
            metrics.setHttpMethod(method);
        } else if (isDoOutput()) {
            metrics.setHttpMethod("POST");
        } else {
            metrics.setHttpMethod("GET");
        }
    }

    @Override
    public String toString() {
        return connection.toString();
    }
}
