// Stand-in for CameraX (androidx.camera, not served): base of the use cases bound to a camera.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    private final int targetAspectRatio;
    private final int targetRotation;

    protected UseCase(int targetAspectRatio, int targetRotation) {
        this.targetAspectRatio = targetAspectRatio;
        this.targetRotation = targetRotation;
    }

    public int getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    /** Stand-in only: called by ProcessCameraProvider with each frame the camera delivers. */
    public abstract void onFrame(Bitmap frame, int rotationDegrees);
}
