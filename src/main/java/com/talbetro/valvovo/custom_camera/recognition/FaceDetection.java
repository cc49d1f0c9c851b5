package com.talbetro.valvovo.custom_camera.recognition;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;

import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.talbetro.valvovo.custom_camera.CustomCameraFragment;

import vision.VisionClient;

/**
 * Face check of a selfie frame in two stages: first the quality check (FaceQualityListener: one
 * face, close, fully visible, looking straight, eyes open), then liveness
 * (FaceLivenessSuccessListener: a blink) on the following frames.
 */
public class FaceDetection extends MLOnDevice {

    public interface FaceDetectionListener {
        void onFaceError(int message, int apiLevel);

        void onFaceFound(Bitmap bitmap, int rotation, Rect rect);

        void onVerificationComplete();
    }

    public FaceDetectionListener listener;
    public final FirebaseVisionFaceDetector detector;
    /** Self capture: the user photographs their own face, which picks the "_self" messages. */
    public final boolean livenessEnabled;
    /**
     * Set once the quality check passes; from then on detect runs the liveness listener on each
     * frame.
     */
    public boolean livenessPassed;
    /**
     * Counts the frames sent to the liveness check; it is raised before each detection starts.
     */
    public int livenessFrames;
    public int retryCount;
    /**
     * When set, isActive turns false and the analyzer stops handing over frames.
     */
    public boolean done;
    public LiveFaceAnalyzer liveFaceAnalyzer;

    public FaceDetection(CustomCameraFragment fragment, boolean isSelf) {
        super(fragment);
        this.listener = fragment;
        this.livenessEnabled = isSelf;
        this.detector = VisionClient.getInstance().getFaceDetector();
    }

    @Override
    public void detect(FirebaseVisionImage image) {
        // Both branches clear busy in the complete listener, on success or failure, so the next
        // frame is accepted.
        if (!livenessPassed) {
            detector.detectInImage(image)
                    .addOnSuccessListener(new FaceQualityListener(this))
                    .addOnFailureListener(new FaceDetectionFailureListener(this))
                    .addOnCompleteListener(task -> busy = false);
        } else {
            livenessFrames++;
            detector.detectInImage(image)
                    .addOnSuccessListener(new FaceLivenessSuccessListener(this))
                    .addOnFailureListener(new NoFaceFailureListener(this))
                    .addOnCompleteListener(task -> busy = false);
        }
    }

    /** During liveness every frame is wanted, until the face is found. */
    @Override
    public boolean isActive() {
        return livenessPassed && !done;
    }

    /** Passing the quality check counts as verified; liveness follows on later frames. */
    @Override
    public boolean isVerified() {
        return livenessPassed;
    }

    /**
     * Clears busy so that a later frame can be checked; the error is reported along with the
     * device API level.
     */
    public void finishWithError(int message) {
        busy = false;
        // Without a listener the error is dropped, but busy is still released.
        if (listener != null) {
            listener.onFaceError(message, Build.VERSION.SDK_INT);
        }
    }
}
