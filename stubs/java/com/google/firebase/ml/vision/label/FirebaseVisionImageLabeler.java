// Stand-in for firebase-ml-vision's FirebaseVisionImageLabeler (library not served). Labels come
// from the engine a run installs with setEngine (it fails without one); labels scoring below the
// labeler's confidence threshold are dropped. The label type is the app's app.melvotix.ScoredLabel.
package com.google.firebase.ml.vision.label;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import app.melvotix.ScoredLabel;

public class FirebaseVisionImageLabeler implements Closeable {

    public interface Engine {
        List<ScoredLabel> label(Bitmap bitmap) throws Exception;
    }

    private static Engine engine;
    private final float confidenceThreshold;

    public FirebaseVisionImageLabeler(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    public static void setEngine(Engine labelingEngine) {
        engine = labelingEngine;
    }

    public Task<List<ScoredLabel>> processImage(FirebaseVisionImage image) {
        Engine current = engine;
        if (current == null) {
            return Tasks.forException(new IllegalStateException("No image labeling model available"));
        }
        return Tasks.call(() -> {
            List<ScoredLabel> labels = new ArrayList<>();
            for (ScoredLabel label : current.label(image.getBitmap())) {
                if (label.confidence >= confidenceThreshold) {
                    labels.add(label);
                }
            }
            return labels;
        });
    }

    /**
     * Closing does nothing here, so processImage keeps working afterwards; the ML Kit labeler
     * releases its model on close.
     */
    @Override
    public void close() {
    }
}
