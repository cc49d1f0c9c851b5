package vision;

import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import app.melvotix.ClassificationResult;

/**
 * Entry point to the on-device vision detectors used by the camera screens.
 */
public final class VisionClient {
    private static VisionClient instance;

    private VisionClient() {
    }

    /**
     * Synchronized so two threads can never both create the instance.
     */
    public static synchronized VisionClient getInstance() {
        if (instance == null) {
            instance = new VisionClient();
        }
        return instance;
    }

    /** An ID-card labeler that keeps labels scoring at least the options' confidence threshold. */
    public FirebaseVisionImageLabeler getAutoMlImageLabeler(ClassificationResult options) {
        // Builds a new labeler on every call, with options.score as the threshold.
        return new FirebaseVisionImageLabeler(options.score);
    }

    /**
     * Like the other getters, this returns a new detector on every call.
     */
    public FirebaseVisionFaceDetector getFaceDetector() {
        return new FirebaseVisionFaceDetector();
    }

    public FirebaseVisionTextRecognizer getTextRecognizer() {
        return new FirebaseVisionTextRecognizer();
    }
}
