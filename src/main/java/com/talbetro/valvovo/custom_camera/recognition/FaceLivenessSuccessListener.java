/*
 * Success callback for each liveness frame's face detection. It counts the frame down and ignores
 * results once detection is done or before FaceQualityListener has set livenessPassed. Otherwise
 * it feeds a single detected face to the shared LiveFaceAnalyzer that FaceQualityListener created.
 * A SUCCESS status closes the detector and reports the last bitmap, retry count and face box to
 * the listener once. A CANCELED status ends with a multiple-face or no-face error, and any other
 * status calls onVerificationComplete on the listener.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.talbetro.valvovo.R;

import java.io.IOException;
import java.util.List;

public class FaceLivenessSuccessListener implements OnSuccessListener {
    public final FaceDetection detection;

    public FaceLivenessSuccessListener(FaceDetection detection) {
        this.detection = detection;
    }

    @Override
    public void onSuccess(Object faces) {

        // The frame is counted before the done and livenessPassed checks, so frames that are
        // skipped still reduce livenessFrames.
        detection.livenessFrames--;

        if (detection.done||!detection.livenessPassed) {
            return;
        }
        Log.i("FACE_RECT","_____________checkForLiveness");
        LiveFaceAnalyzer.ANALYZE_STATUS status;
        // A null result, zero faces or more than one face all become CANCELED; only exactly one
        // face reaches the analyzer.
        if (faces != null && ((List) faces).size() == 1) {
            status = detection.liveFaceAnalyzer.analyze((FirebaseVisionFace) ((List) faces).get(0));
        } else {
            status = LiveFaceAnalyzer.ANALYZE_STATUS.CANCELED;
        }

        if (status == LiveFaceAnalyzer.ANALYZE_STATUS.SUCCESS) {
            final Rect faceRect=((FirebaseVisionFace) ((List) faces).get(0)).getBoundingBox();
            Log.i("FACE_RECT","________FACE RECT______"+faceRect.toString());
            Log.d("sssssssrrrr", "Face Liveness successfully");
            try {
                // A close failure is only printed; the success is still reported below.
                detection.detector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The done flag keeps onFaceFound to a single call if another frame's result arrives
            // after this one.
            if (detection.listener != null && !detection.done) {
                detection.done = true;
                detection.listener.onFaceFound(detection.lastBitmap, detection.retryCount,faceRect);
            }

        } else if (status == LiveFaceAnalyzer.ANALYZE_STATUS.CANCELED && faces != null && ((List) faces).size() > 1) {
            // Branch order matters: CANCELED with more than one face gets the multiple-face
            // message, while null or empty results fall through to the no-face branch.
            detection.finishWithError(detection.livenessEnabled ? R.string.multiple_faces_self : R.string.multiple_face);
        } else if (status == LiveFaceAnalyzer.ANALYZE_STATUS.CANCELED) {
            detection.finishWithError(detection.livenessEnabled ? R.string.no_face_detected_self : R.string.no_face_detected);
        } else {
            // Reached for statuses other than SUCCESS and CANCELED; this branch needs listener to
            // be set.
            detection.listener.onVerificationComplete();
        }
    }
}
