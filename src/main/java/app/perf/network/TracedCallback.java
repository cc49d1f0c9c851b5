/*
 * Wraps an OkHttp callback so each call's outcome is recorded as network metrics before the
 * original callback runs. The timer is started by the creator; both paths read its elapsed time
 * and then delegate unchanged.
 */
package app.perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import app.perf.metrics.MetricBuilder;
import app.perf.transport.PerfRequestConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps an existing callback in order to create an instrumented version of the call.
 */
public class TracedCallback implements Callback {
    public final Callback callback;
    public final MetricBuilder metrics;
    public final Timer timer;
    public final long requestSize;


    public TracedCallback(Callback callback, PerfRequestConfig firebasePerformance, Timer timer, long requestSize) {
        this.callback = callback;
        // Each wrapper owns its own metric builder, so one instance should serve one call.
        this.metrics = new MetricBuilder(firebasePerformance);
        this.requestSize = requestSize;
        this.timer = timer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Request request = call.request();
        if (request != null) {
            HttpUrl httpUrl = request.url();
            if (httpUrl != null) {
                this.metrics.setUrl(httpUrl.url().toString());
            }
            if (request.method() != null) {
                this.metrics.setHttpMethod(request.method());
            }
        }
        this.metrics.setRequestStartMicros(requestSize);
        this.metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        HttpMetricsHelper.logError(this.metrics);
        this.callback.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws java.io.IOException {
        // Elapsed time is read before the metric is sent, so time spent in the wrapped callback is
        // not counted.
        long readTimeUs = timer.getDurationMicros();
        HttpMetricsHelper.sendNetworkMetric(response, this.metrics, requestSize, readTimeUs);
        this.callback.onResponse(call, response);
    }
}
