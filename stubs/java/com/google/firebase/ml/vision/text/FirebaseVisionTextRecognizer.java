// Stand-in for firebase-ml-vision's on-device FirebaseVisionTextRecognizer (library not served).
// There is no text-recognition model here: recognition runs the engine a run installs with
// setEngine and fails without one. The result type is the app's textrecognition.TextRecognitionResult.
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;

import textrecognition.TextRecognitionResult;

public class FirebaseVisionTextRecognizer implements Closeable {

    public interface Engine {
        TextRecognitionResult recognize(Bitmap bitmap) throws Exception;
    }

    private static Engine engine;

    public static void setEngine(Engine recognitionEngine) {
        engine = recognitionEngine;
    }

    public Task<TextRecognitionResult> processImage(FirebaseVisionImage image) {
        Engine current = engine;
        if (current == null) {
            return Tasks.forException(new IllegalStateException("No text recognition model available"));
        }
        return Tasks.call(() -> current.recognize(image.getBitmap()));
    }

    /**
     * Closing does nothing here, so recognition keeps working afterwards; the ML Kit recognizer
     * releases its model on close.
     */
    @Override
    public void close() {
    }
}
