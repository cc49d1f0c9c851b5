package com.talbetro.valvovo.custom_camera.recognition;

import android.graphics.Bitmap;
import android.os.Build;

import com.google.firebase.components.b_2;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.talbetro.valvovo.custom_camera.CustomCameraFragment;

import app.registration.ui.NidBackDetectionFailureAction;
import vision.VisionClient;

/**
 * NID back check: the card text is read and checked (b_2) for the holder's name and the "BGD"
 * code in the lower part; a skewed frame is straightened and read once more.
 */
public class NIDBackDetection extends MLOnDevice {

    public interface NIDBackRecognitionListener {
        void onBackRecognized(Bitmap bitmap, TextRecognizedModel recognizedData, int rotation);

        void onDetectionError(int message, int apiLevel);
    }

    public final NIDBackRecognitionListener listener;
    /** The name the back side is expected to show (from the front upload); may be null. */
    public final String preferName;
    /**
     * Taken from the front upload and may be null; it is copied unchanged into the published
     * model.
     */
    public final String nidNumber;
    public FirebaseVisionImage image;
    /** Set for the first reading of a frame; cleared once the straightened frame is read. */
    public boolean processing;
    public boolean delivered;

    public NIDBackDetection(CustomCameraFragment fragment, String preferName, String nidNumber) {
        super(fragment);
        this.listener = fragment;
        this.preferName = preferName;
        this.nidNumber = nidNumber;
    }

    @Override
    public void detect(FirebaseVisionImage image) {
        this.image = image;
        // Marks the first reading of this frame before the text recognizer runs.
        processing = true;
        verifyDocument();
    }

    public void verifyDocument() {
        VisionClient.getInstance().getTextRecognizer().processImage(image)
                .addOnSuccessListener(new b_2(this))
                .addOnFailureListener(new NidBackDetectionFailureAction(this));
    }

    /**
     * Only the first success per instance is published, even after later frames. The model carries
     * preferName and nidNumber, not text read from the card.
     */
    public void notifySuccess() {
        if (delivered) {
            return;
        }
        delivered = true;
        verified = true;
        busy = false;
        TextRecognizedModel model = new TextRecognizedModel();
        model.setOnDevice(true);
        model.setResultAccepted(true);
        model.setName(preferName);
        model.setIdentificationNumber(nidNumber);
        // Publishes the bitmap of the frame last passed to detect.
        listener.onBackRecognized(image.getBitmap(), model, rotation);
    }

    public void notifyFailure(int message) {
        // delivered stays false, so a later frame can still succeed.
        busy = false;
        listener.onDetectionError(message, Build.VERSION.SDK_INT);
    }

    /**
     * Reports exactly as notifyFailure does.
     */
    public void rejectDetection(int message) {
        notifyFailure(message);
    }
}
