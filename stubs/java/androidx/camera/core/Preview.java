// Stand-in for CameraX (androidx.camera, not served): the preview use case; each camera frame is
// handed to the surface provider (a PreviewView).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {

    public interface SurfaceProvider {
        /** Stand-in only: shows a camera frame. */
        void onFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    private Preview(Builder builder) {
        super(builder.aspectRatio, builder.rotation);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public void onFrame(Bitmap frame, int rotationDegrees) {
        if (surfaceProvider != null) {
            surfaceProvider.onFrame(frame);
        }
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;
        /**
         * Rotation is 0 unless set; CameraX defaults to the display's rotation.
         */
        private int rotation;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview(this);
        }
    }
}
