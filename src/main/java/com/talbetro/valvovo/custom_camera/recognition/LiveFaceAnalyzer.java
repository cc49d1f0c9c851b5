package com.talbetro.valvovo.custom_camera.recognition;

import com.google.firebase.ml.vision.face.FirebaseVisionFace;

/**
 * Liveness by blinking: the face must be seen with both eyes open, then with both eyes closed, then
 * open again. Frames without eye probabilities leave the analysis in progress.
 */
public class LiveFaceAnalyzer {

    public enum ANALYZE_STATUS {
        IN_PROGRESS,
        SUCCESS,
        CANCELED
    }

    /**
     * A probability between 0.4 and 0.85 counts as neither open nor closed and changes no state.
     * For example, 0.6 and 0.9 leave the flags as they were.
     */
    public static final float EYE_OPEN = 0.85f;
    public static final float EYE_CLOSED = 0.4f;
    public boolean eyesOpenSeen;
    public boolean eyesClosedSeen;

    /**
     * Order matters: closed eyes count only after open eyes were seen, and success needs open eyes
     * after that. A null face cancels the check.
     */
    public ANALYZE_STATUS analyze(FirebaseVisionFace face) {
        if (face == null) {
            return ANALYZE_STATUS.CANCELED;
        }
        float left = face.getLeftEyeOpenProbability();
        float right = face.getRightEyeOpenProbability();
        if (left == FirebaseVisionFace.UNCOMPUTED_PROBABILITY || right == FirebaseVisionFace.UNCOMPUTED_PROBABILITY) {
            return ANALYZE_STATUS.IN_PROGRESS;
        }
        if (left > EYE_OPEN && right > EYE_OPEN) {
            if (eyesClosedSeen) {
                // The flags are never reset, so a fresh blink check needs a new analyzer.
                return ANALYZE_STATUS.SUCCESS;
            }
            eyesOpenSeen = true;
        } else if (left < EYE_CLOSED && right < EYE_CLOSED && eyesOpenSeen) {
            eyesClosedSeen = true;
        }
        return ANALYZE_STATUS.IN_PROGRESS;
    }
}
