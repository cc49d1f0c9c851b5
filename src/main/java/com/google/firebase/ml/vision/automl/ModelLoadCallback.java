/*
 * When called with a mapped model buffer, builds a TensorFlow Lite interpreter with default
 * options for the labeler and records how long the load took.
 */
package com.google.firebase.ml.vision.automl;

import android.os.SystemClock;

import java.nio.MappedByteBuffer;
import java.util.Objects;

public final class ModelLoadCallback implements com.google.firebase.ml.common.internal.modeldownload.zzm {
    public final AutoMLImageLabelerImpl labeler;
    public final long startTimeMs;

    public ModelLoadCallback(AutoMLImageLabelerImpl autoMLImageLabelerImpl, long startTimeMs) {
        this.labeler = autoMLImageLabelerImpl;
        this.startTimeMs = startTimeMs;
    }

    @Override // com.google.firebase.ml.common.internal.modeldownload.zzm
    public final void a(MappedByteBuffer mappedByteBuffer) {
        AutoMLImageLabelerImpl autoMLImageLabelerImpl = this.labeler;
        long startTime = this.startTimeMs;
        Objects.requireNonNull(autoMLImageLabelerImpl);
        // Replaces any previous interpreter reference without closing it.
        autoMLImageLabelerImpl.interpreter = new InterpreterWrapper(new org.tensorflow.lite.Interpreter(mappedByteBuffer, new org.tensorflow.lite.Interpreter.Options()));
        // Measures from the time c() captured before loading began; for example, a start of 1000
        // and a current time of 1250 gives 250 ms, which LoadEventReporter later logs.
        autoMLImageLabelerImpl.loadLatencyMs.set(SystemClock.elapsedRealtime() - startTime);
    }
}
