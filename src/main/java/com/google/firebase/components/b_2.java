/*
 * Holds one object in field a and uses it for three unrelated callbacks, each of which casts a to
 * the type it expects. As a component factory it returns that object unchanged. As a breadcrumb
 * source it forwards handlers to a shared BreadcrumbState. As a success listener it checks an
 * on-device text recognition result for the back of a national ID card, then accepts it, rejects
 * it or retries once with a new bitmap built from the image and the negated angle. The object
 * passed to the constructor decides which role can work, because the other casts fail.
 */
package com.google.firebase.components;

import analytics.BreadcrumbState;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.internal.common.k;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.custom_camera.recognition.FaceMetrics;
import com.talbetro.valvovo.custom_camera.recognition.NIDBackDetection;
import com.talbetro.valvovo.custom_camera.recognition.TextRecognizedModel;
import textrecognition.TextRecognitionResult;

public final class b_2 implements ComponentFactory, BreadcrumbSource, OnSuccessListener {
    /**
     * Shared target. Its runtime type must match whichever interface method is called, since each
     * method casts it.
     */
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // c_2 takes the same lock when it swaps the source, so a handler registered here is either
        // queued before the swap or goes straight to the new source.
        BreadcrumbState state = (BreadcrumbState)this.a;
        synchronized(state) {
            // handlers added before analytics is available are kept to be registered again later
            if (state.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                state.breadcrumbHandlers.add(breadcrumbHandler);
            }

            // The handler is registered with the current source whether or not it was also queued.
            state.breadcrumbSource.registerBreadcrumbHandler(breadcrumbHandler);
        }
    }

    @Override
    public void onSuccess(Object result) {
        final NIDBackDetection instance = (NIDBackDetection) a;
        TextRecognitionResult textRecognitionResult = (TextRecognitionResult) result;
        // Image height in pixels, used to find the lower third of the image for the BGD check.
        final int imgSizeZ = (instance.image != null ? instance.image.getBitmap() : null).getHeight();

        TextRecognizedModel textRecognizedModel = new TextRecognizedModel();
        textRecognizedModel.setOnDevice(true);
        textRecognizedModel.setResultAccepted(false);
        textRecognizedModel.setFullText(textRecognitionResult.text);
        textRecognizedModel.setAngle(FaceMetrics.getSkewAngle(textRecognitionResult));
        textRecognizedModel.setConfidence(FaceMetrics.getAverageConfidence(textRecognitionResult));

        // expected name checking
        String detectedText = textRecognitionResult.text.toLowerCase();
        boolean nameFound = true;

        // Only a non-empty preferred name is checked. It is split on single spaces, lowercased,
        // and each word is matched against the lowercased full text.
        if (instance.preferName != null && instance.preferName.length() > 0) {
            int itemFound = 0;
            String[] wrds = instance.preferName.toLowerCase().split(" ");

            for (final String wrd : wrds) {
                if (detectedText.contains(wrd)) {
                    ++itemFound;
                }
            }

            // Rejection needs both no word found and more than one word. A preferred name "Ana"
            // that is missing from the text still passes, while "Ana Roy" with neither word
            // present fails.
            if (itemFound == 0 && wrds.length > 1) {
                // name not found
                nameFound = false;
            }
        }


        /**
         * checking if BGD found on nid
         * */
        boolean valueFound = false;
        if (nameFound) {
            for (final TextRecognitionResult.TextResultBlock block : textRecognitionResult.getTextBlocks()) {
                for (final TextRecognitionResult.TextResultElement element : block.getElements()) {
                    // Elements with no bounding box are skipped. The top edge must exceed height /
                    // 1.5 cast to int: for a height of 900 that is 600, so the word sits in the
                    // bottom third. Only "bgd" or "BGD" match, not mixed case.
                    final Rect rect = element.boundingBox;

                    // Make sure that the 'BGD' word is located in the lower part of the image
                    if (rect != null && rect.top > (int) (imgSizeZ / 1.5) &&
                            (element.getText().contains("bgd") || element.getText().contains("BGD"))) {
                        valueFound = true;
                        // This ends only the element loop; the valueFound test after it ends the
                        // block loop.
                        break;
                    }
                }

                if (valueFound) {
                    break;
                }
            }
        }

        if (valueFound) {
            textRecognizedModel.setResultAccepted(true);
        }

        // a skewed image is rotated back once and checked again
        if (instance.processing && (textRecognizedModel.getAngle() > 7 || textRecognizedModel.getAngle() < -7)) {
            // This runs for angles beyond plus or minus 7 while processing is true, even if BGD
            // was already accepted. Clearing processing before verifyDocument limits this to one
            // retry.
            final Bitmap newBitmap = k.c(instance.image.getBitmap(), textRecognizedModel.getAngle() * -1);

            instance.image = FirebaseVisionImage.fromBitmap(newBitmap);
            instance.processing = false;

            instance.verifyDocument();
        } else if (textRecognizedModel.isResultAccepted()) {
            instance.notifySuccess();
        } else {
            instance.notifyFailure(R.string.nid_back_verification_failed);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Factory of Component.of(value): the component is the value itself.
        return a;
    }
}
