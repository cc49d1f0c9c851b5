/*
 * Failure callback for card detection on an NIDFrontDetection: it logs the exception and ends that
 * detection with the verification-failed message instead of publishing a result.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.talbetro.valvovo.R;

public final class NidBackFailureListener implements OnFailureListener {
    public final NIDFrontDetection nidBackDetection;

    public NidBackFailureListener(NIDFrontDetection nidBackDetection) {
        this.nidBackDetection = nidBackDetection;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.d("FirebaseDetectionFailed", "Failed on device NID Back detection:" + e.toString());
        nidBackDetection.finishWithError(R.string.nid_front_verification_failed);
    }
}
