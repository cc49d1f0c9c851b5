/*
 * Failure callback for the on-device face detection task: it logs the exception and, when a result
 * listener is attached, ends the detection with a no-face message, using the self wording when
 * liveness is enabled.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.talbetro.valvovo.R;

public class FaceDetectionFailureListener implements OnFailureListener {
    public final FaceDetection detection;

    public FaceDetectionFailureListener(FaceDetection detection) {
        this.detection = detection;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        Log.d("FirebaseDetectionFailed","Failed on device Face detection:"+exception.toString());
        // Without an attached listener the failure is only logged, and finishWithError is not
        // called.
        if (detection.listener != null)
            detection.finishWithError(detection.livenessEnabled ? R.string.no_face_detected_self : R.string.no_face_detected);
    }
}
