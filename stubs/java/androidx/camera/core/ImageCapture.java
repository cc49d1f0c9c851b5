// Stand-in for CameraX (androidx.camera, not served): the still-capture use case (only its
// configuration; nothing in the app takes a picture through it).
package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * Only holds capture settings: there is no takePicture, and onFrame discards every camera frame,
 * so nothing is ever captured.
 */
public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    private final int captureMode;

    private ImageCapture(Builder builder) {
        super(builder.aspectRatio, builder.rotation);
        this.captureMode = builder.captureMode;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    @Override
    public void onFrame(Bitmap frame, int rotationDegrees) {
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private int aspectRatio = AspectRatio.RATIO_4_3;
        private int rotation;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }
}
