/*
 * Holds a TensorFlow Lite interpreter as a Closeable; close() releases it, and the labeler also
 * runs the interpreter through the field directly.
 */
package com.google.firebase.ml.vision.automl;

import androidx.annotation.NonNull;

import java.io.Closeable;

public final class InterpreterWrapper implements Closeable {
    public final org.tensorflow.lite.Interpreter interpreter;

    public InterpreterWrapper(@NonNull org.tensorflow.lite.Interpreter interpreter) {
        this.interpreter = interpreter;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.interpreter.close();
    }
}
