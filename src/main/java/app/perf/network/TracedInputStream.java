package app.perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.perf.metrics.MetricBuilder;

/**
 * Counts the bytes read from a response body; at the end of the stream or on close it records the
 * size and the completion time and finishes the metric.
 */
public class TracedInputStream extends FilterInputStream {
    public final MetricBuilder metrics;
    public final Timer timer;
    public long bytesRead;

    public TracedInputStream(InputStream in, MetricBuilder metrics, Timer timer) {
        super(in);
        this.metrics = metrics;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // Turns the single-byte result into the count the array read uses: -1 at the end of the
        // stream, otherwise one byte.
        count(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        // A read of 0 bytes adds nothing and does not finish the metric.
        count(n);
        return n;
    }

    @Override
    public void close() throws IOException {
        // Finishing before the close records the count even if the underlying close throws.
        // build() ignores this call when the end of the stream already finished the metric.
        finish();
        super.close();
    }

    private void count(int n) {
        if (n == -1) {
            finish();
        } else {
            bytesRead += n;
        }
    }

    private void finish() {
        metrics.setResponsePayloadBytes(bytesRead);
        metrics.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        metrics.build();
    }
}
