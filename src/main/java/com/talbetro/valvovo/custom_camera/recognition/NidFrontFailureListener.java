/*
 * Failure callback for front-side card text recognition: the exception is logged and the detection
 * still publishes its result, with the full text and ID number cleared.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class NidFrontFailureListener implements OnFailureListener {
    public final NIDFrontDetection nidFrontDetection;

    public NidFrontFailureListener(NIDFrontDetection nidFrontDetection) {
        this.nidFrontDetection = nidFrontDetection;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.d("FirebaseDetectionFailed", "Failed on device NID front detection:" + e.toString());
        // Empty strings, not null, are stored, so the published model holds both fields as ""
        // after a failure.
        nidFrontDetection.textRecognizedModel.setFullText("");
        nidFrontDetection.textRecognizedModel.setIdentificationNumber("");
        nidFrontDetection.publishResult();
    }
}
