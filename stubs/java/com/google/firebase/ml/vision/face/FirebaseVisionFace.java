// Stand-in for firebase-ml-vision's FirebaseVisionFace (library not served): one detected face.
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

/**
 * One face: box, head Y/Z angles, eye-open probabilities; unlike the library's class, it is
 * publicly constructible and lacks landmarks and smiling probability.
 */
public class FirebaseVisionFace {
    public static final float UNCOMPUTED_PROBABILITY = -1.0f;
    private final Rect boundingBox;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final float leftEyeOpenProbability;
    private final float rightEyeOpenProbability;

    public FirebaseVisionFace(Rect boundingBox, float headEulerAngleY, float headEulerAngleZ,
                              float leftEyeOpenProbability, float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
