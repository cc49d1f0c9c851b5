/*
 * Apache HttpClient response handler that fills in completion time, status code and, when known,
 * payload size and content type, builds the metric, and only then passes the response to the
 * wrapped handler.
 */
package app.perf.network;

import com.google.firebase.perf.util.Timer;

import app.perf.metrics.MetricBuilder;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Response handler that records the response metrics before passing the response on to the
 * wrapped handler.
 */
public class TracedResponseHandler<T> implements ResponseHandler<T> {

    public final ResponseHandler<? extends T> delegate;
    public final Timer timer;
    public final MetricBuilder metrics;

    public TracedResponseHandler(ResponseHandler<? extends T> delegate, Timer timer, MetricBuilder metrics) {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        // Completion time is taken before delegating, so the wrapped handler's processing time is
        // excluded, and the metric is already built if that handler throws.
        metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        metrics.setHttpResponseCode(response.getStatusLine().getStatusCode());
        Long bytes = HttpMetricsHelper.getContentLength(response);
        if (bytes != null) {
            metrics.setResponsePayloadBytes(bytes.longValue());
        }
        String mime = HttpMetricsHelper.getContentType(response);
        if (mime != null) {
            metrics.setResponseContentType(mime);
        }
        metrics.build();
        return delegate.handleResponse(response);
    }
}
