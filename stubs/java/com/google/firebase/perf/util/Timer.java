// Stand-in for Firebase Performance's Timer (firebase-perf is not served): wall-clock start time
// plus elapsed time from the monotonic clock, in microseconds.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    private long startMicros;
    private long startNanos;

    public Timer() {
        reset();
    }

    public void reset() {
        startMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        startNanos = System.nanoTime();
    }

    public long getMicros() {
        return startMicros;
    }

    public long getDurationMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
