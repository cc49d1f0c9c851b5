// Stand-in for CameraX (androidx.camera, not served): a frame handed to an analyzer; it must be
// closed before the next frame is delivered.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    /** The frame as a media Image; null when the frame did not come from a camera device. */
    Image getImage();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    @Override
    void close();
}
