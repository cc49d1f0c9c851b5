/*
 * Success callback that grades the first detection pass. In order, it checks face count, face
 * width, edge margins, head pose and eye openness, and stops at the first failure with a matching
 * message. The self variant of the message is used when liveness is enabled, except for the
 * full-face message. A face that passes every check sets livenessPassed and copies rotation into
 * retryCount. It then notifies the listener and seeds a new LiveFaceAnalyzer with this face, which
 * FaceLivenessSuccessListener then uses for later frames.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.talbetro.valvovo.R;

import java.util.List;

import static java.lang.Math.abs;

public class FaceQualityListener implements OnSuccessListener {
    public final FaceDetection detection;

    public FaceQualityListener(FaceDetection detection) {
        this.detection = detection;
    }

    @Override
    public void onSuccess(Object _faces) {
        List<FirebaseVisionFace> faces = (List<FirebaseVisionFace>) _faces;
        int result;
        if (faces == null || faces.size() == 0) {
            result = detection.livenessEnabled ? R.string.no_face_detected_self : R.string.no_face_detected;
        } else if (faces.size() > 1) {
            result = detection.livenessEnabled ? R.string.multiple_faces_self : R.string.multiple_face;
        } else if (getFaceWidth(faces.get(0), detection.lastBitmap) < detection.lastBitmap.getWidth() / 3) {
            result = detection.livenessEnabled ? R.string.keep_camera_close_self : R.string.keep_camera_close;
        } else if (!isFullFaceVisible(faces.get(0), detection.lastBitmap)) {
            result = R.string.show_full_face;
        } else if (!isLookingStraight(faces.get(0))) {
            result = detection.livenessEnabled ? R.string.look_straight_self : R.string.look_straight;
        } else if (areEyesOpen(faces.get(0))) {
            Log.d("sssssssrrrr", "Face detected successfully");
            // onFaceFound later receives retryCount, so it carries this rotation value.
            detection.retryCount = detection.rotation;
            // FaceLivenessSuccessListener ignores every frame until this flag is true.
            detection.livenessPassed=true;
            detection.listener.onVerificationComplete();
            detection.liveFaceAnalyzer = new LiveFaceAnalyzer();
            // The analyzer's first call uses this face and its status is discarded; the return
            // skips finishWithError.
            detection.liveFaceAnalyzer.analyze(faces.get(0));
            return;
        } else {
            result = detection.livenessEnabled ? R.string.open_eye_self : R.string.open_eye;
        }

        detection.finishWithError(result);
    }

    // The face box must keep a 10px margin from every edge of the frame.
    private boolean isFullFaceVisible(FirebaseVisionFace face, Bitmap bitmap) {
        // With a 640x480 bitmap, top and left must be at least 10, right at most 630 and bottom at
        // most 470.
        return !(
                face.getBoundingBox().top < 10 ||
                        face.getBoundingBox().left < 10 ||
                        face.getBoundingBox().right > bitmap.getWidth() - 10 ||
                        face.getBoundingBox().bottom > bitmap.getHeight() - 10);
    }

    private boolean isLookingStraight(FirebaseVisionFace face) {
        float x = face.getHeadEulerAngleY();
        float y = face.getHeadEulerAngleZ();
        float degree = 10;
        // Both head angles must lie strictly inside ±10 degrees, and a value of exactly -1 on
        // either angle fails.
        return
                (
                        (x != -1) &&
                                (y != -1) &&
                                (abs(x) < degree) &&
                                (abs(y) < degree)
                );
    }

    private boolean areEyesOpen(FirebaseVisionFace face) {
        float left = face.getLeftEyeOpenProbability();
        float right = face.getRightEyeOpenProbability();
        double requiredMinimumOpenNess = 0.9;
        // Only one eye has to exceed 0.9, so a wink passes; a value of exactly -1 on either eye
        // fails even when the other is high.
        return
                (
                        (left != -1) &&
                                (right != -1) &&
                                ((left > requiredMinimumOpenNess) ||
                                        (right > requiredMinimumOpenNess))
                );
    }

    /**
     * The bitmap is used only for logging; the result is the box width alone.
     */
    private int getFaceWidth(FirebaseVisionFace face, Bitmap bitmap) {
        Log.d("sssjfnf", "L:" + face.getBoundingBox().left + " T:" + face.getBoundingBox().top + " R:" + face.getBoundingBox().right + " B:" + face.getBoundingBox().bottom);
        Log.d("sssjfnf", "Width: " + bitmap.getWidth() + " Height:" + bitmap.getHeight());
        return face.getBoundingBox().width();
    }
}
