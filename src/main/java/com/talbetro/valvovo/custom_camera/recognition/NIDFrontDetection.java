package com.talbetro.valvovo.custom_camera.recognition;

import android.graphics.Bitmap;
import android.os.Build;

import com.google.firebase.components.c_2;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.custom_camera.CustomCameraFragment;

import vision.VisionClient;

/**
 * NID front check: the ID-card labeler must recognise the frame as a card front (c_2), then the
 * text is read for the NID number and the result is published, also when reading fails.
 */
public class NIDFrontDetection extends MLOnDevice {

    public interface NIDFrontRecognitionListener {
        void onBackRecognizedFront(Bitmap bitmap, TextRecognizedModel recognizedData, int rotation);

        void onRecognitionError(int message, int apiLevel);
    }

    public final NIDFrontRecognitionListener listener;
    public boolean delivered;
    /** The card type found by the labeler. */
    public TextRecognizedModel result;
    /** The published model: the labeler result plus the text read from the card. */
    public TextRecognizedModel textRecognizedModel;
    public FirebaseVisionImage image;

    public NIDFrontDetection(CustomCameraFragment fragment) {
        super(fragment);
        this.listener = fragment;
    }

    @Override
    public void detect(FirebaseVisionImage image) {
        this.image = image;
        FirebaseVisionImageLabeler labeler = IdCardRecognizer.createLabeler();
        // Without a labeler the frame fails at once, and busy is released so that the next frame
        // can be tried.
        if (labeler == null) {
            notifyFailure(R.string.nid_front_verification_failed);
            return;
        }
        labeler.processImage(image)
                .addOnSuccessListener(new c_2(this))
                .addOnFailureListener(new NidBackFailureListener(this));
    }

    /** Reads the card text; the NID number is the first line holding 10, 13 or 17 digits. */
    public void verifyDocument() {
        // This is the same object as result, not a copy: result must be set before this call, and
        // its fields are updated in place.
        textRecognizedModel = result;
        textRecognizedModel.setOnDevice(true);
        VisionClient.getInstance().getTextRecognizer().processImage(image)
                .addOnSuccessListener(text -> {
                    textRecognizedModel.setFullText(text.getText());
                    String number = "";
                    // For example, the line "No: 1234 567 890" gives "1234567890", which is 10
                    // digits and is taken. A line with 11 digits is skipped. If nothing matches,
                    // the number is "" and the result is still published.
                    for (String line : text.getText().split("\n")) {
                        String digits = line.replaceAll("\\D", "");
                        if (digits.length() == 10 || digits.length() == 13 || digits.length() == 17) {
                            number = digits;
                            break;
                        }
                    }
                    textRecognizedModel.setIdentificationNumber(number);
                    publishResult();
                })
                .addOnFailureListener(new NidFrontFailureListener(this));
    }

    public void publishResult() {
        // Publishes once per instance; later frames that read successfully are ignored.
        if (delivered) {
            return;
        }
        delivered = true;
        verified = true;
        busy = false;
        textRecognizedModel.setResultAccepted(true);
        // Sends lastBitmap, the bitmap set in detectBitmap.
        listener.onBackRecognizedFront(lastBitmap, textRecognizedModel, rotation);
    }

    public void notifyFailure(int message) {
        // delivered is not set, so another frame can still be published.
        busy = false;
        listener.onRecognitionError(message, Build.VERSION.SDK_INT);
    }

    public void finishWithError(int message) {
        notifyFailure(message);
    }
}
