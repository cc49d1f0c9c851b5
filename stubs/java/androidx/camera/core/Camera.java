// Stand-in for CameraX (androidx.camera, not served): a camera with bound use cases.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
