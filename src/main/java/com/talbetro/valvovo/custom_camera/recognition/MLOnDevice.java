package com.talbetro.valvovo.custom_camera.recognition;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.talbetro.valvovo.custom_camera.CustomCameraFragment;

/**
 * Base of the on-device checks of a camera frame (face, NID front, NID back). One frame is checked
 * at a time: detectBitmap ignores frames while busy, and each check clears busy when it reports.
 * enabled is cleared by a manual capture and set again once the captured frame is handed over.
 */
public abstract class MLOnDevice {
    public final CustomCameraFragment fragment;
    public boolean enabled = true;
    public boolean busy;
    public boolean verified;
    public Bitmap lastBitmap;
    public int rotation;

    public MLOnDevice(CustomCameraFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null bitmap is ignored and leaves busy untouched.
     */
    public void detectBitmap(Bitmap bitmap, int rotation) {
        if (busy || bitmap == null) {
            return;
        }
        // busy is set before detect, so frames arriving during the asynchronous check are dropped;
        // every detect path must clear it.
        busy = true;
        lastBitmap = bitmap;
        this.rotation = rotation;
        detect(FirebaseVisionImage.fromBitmap(bitmap));
    }

    /**
     * Checks a camera frame handed over directly by the analyzer (see isActive); a frame that
     * cannot be converted is replaced by the frame the view finder shows.
     */
    public void process(Image image, int cameraId, int rotation) {
        Bitmap bitmap;
        try {
            bitmap = FirebaseVisionImage.fromMediaImage(image, rotation).getBitmap();
        } catch (Exception e) {
            // If conversion throws, the check falls back to what the preview shows, which can
            // differ from the analysed frame.
            bitmap = fragment.viewFinder.getBitmap();
        }
        detectBitmap(bitmap, 0);
    }

    /** Runs the check on the frame; the result must end with busy cleared. */
    public abstract void detect(FirebaseVisionImage image);

    public boolean isVerified() {
        return verified;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * True while the check wants every camera frame straight from the analyzer (process) instead
     * of frames through the capture pipeline (ProcessImageTask).
     */
    public boolean isActive() {
        return false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
