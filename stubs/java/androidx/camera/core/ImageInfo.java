// Stand-in for CameraX (androidx.camera, not served): metadata of an analyzed frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
