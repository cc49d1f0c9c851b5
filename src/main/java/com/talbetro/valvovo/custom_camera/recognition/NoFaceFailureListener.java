/*
 * Failure callback for a face detection frame: it counts the frame down and, when a listener is
 * attached, ends the detection with the no-face message.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.talbetro.valvovo.R;

public class NoFaceFailureListener implements OnFailureListener{
    public final FaceDetection detection;

    public NoFaceFailureListener(FaceDetection detection) {
        this.detection = detection;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The count drops even with no listener attached, as it does on the success path in
        // FaceLivenessSuccessListener.
        detection.livenessFrames--;
        if (detection.listener != null)
            detection.finishWithError(detection.livenessEnabled ? R.string.no_face_detected_self : R.string.no_face_detected);
    }
}
