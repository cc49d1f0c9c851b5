/*
 * Static helpers that feed response details into a MetricBuilder and finish it. sendNetworkMetric
 * copies the OkHttp request and response fields plus the caller's timings and then calls build().
 * The two Apache helpers read the size and type headers for callers tracing that client, and
 * logError finishes a metric that only has its request data.
 */
package app.perf.network;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import app.perf.metrics.MetricBuilder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fills and finishes the network metrics of the traced connections.
 */
public final class HttpMetricsHelper {

    /** Finishes a request that failed before a response code was known. */
    public static void logError(MetricBuilder metrics) {
        metrics.build();
    }

    /**
     * Returns null when the header is missing or is not a whole number; "12x", for example, is
     * caught as NumberFormatException.
     */
    public static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        try {
            return header == null ? null : Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }

    /** Records an OkHttp response and finishes the metric. */
    public static void sendNetworkMetric(Response response, MetricBuilder metrics, long requestStartMicros, long responseCompletedMicros) {
        Request request = response.request();
        // HttpUrl is turned into a java.net.URL so that the full URL string is recorded.
        metrics.setUrl(request.url().url().toString());
        metrics.setHttpMethod(request.method());
        metrics.setHttpResponseCode(response.code());
        ResponseBody body = response.body();
        if (body != null) {
            // OkHttp reports -1 when the length is unknown, which matches MetricBuilder's own
            // unknown value.
            metrics.setResponsePayloadBytes(body.contentLength());
            if (body.contentType() != null) {
                metrics.setResponseContentType(body.contentType().toString());
            }
        }
        metrics.setRequestStartMicros(requestStartMicros);
        metrics.setTimeToResponseCompletedMicros(responseCompletedMicros);
        // Must come after every setter, because build() writes out the current field values only
        // once.
        metrics.build();
    }
}
