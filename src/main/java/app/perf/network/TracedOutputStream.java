/*
 * Wraps a request body stream and counts the bytes that pass through it. Closing the stream
 * records the elapsed time on the shared timer as the time the response was initiated. It works
 * alongside the input wrapper, which finishes the same metric.
 */
package app.perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.perf.metrics.MetricBuilder;

/**
 * Counts the bytes written to a request body and records the time the body was completed.
 */
public class TracedOutputStream extends FilterOutputStream {
    public final MetricBuilder metrics;
    public final Timer timer;
    public long bytesWritten;

    public TracedOutputStream(OutputStream out, MetricBuilder metrics, Timer timer) {
        super(out);
        this.metrics = metrics;
        this.timer = timer;
    }

    @Override
    public void write(int b) throws IOException {
        // Writes to out directly, so each byte is counted exactly once.
        out.write(b);
        bytesWritten++;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // Goes straight to out rather than to super.write: FilterOutputStream's array write loops
        // through write(int), which would count every byte a second time.
        out.write(buffer, offset, length);
        bytesWritten += length;
    }

    @Override
    public void close() throws IOException {
        // The time is taken before super.close, so flushing and closing the underlying stream are
        // not part of the measurement.
        metrics.setTimeToResponseInitiatedMicros(timer.getDurationMicros());
        super.close();
    }
}
