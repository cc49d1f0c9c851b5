package app.camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * Picks a camera index, preferring the first back-facing camera when none is requested.
 */
public final class CameraFinder {

    /**
     * @param reqCamId number of the {@code camera} to use; use {@code -1} for default
     * @return the camera id to use, -1 if there is none, or 0 if no back-facing camera was found.
     */
    public static int findCameraId(int reqCamId) {

        int num = Camera.getNumberOfCameras();
        if (num == 0) {
            Log.w("a8.a", "No cameras!");
            return -1;
        }

        boolean explicit = reqCamId >= 0;
        // Select a camera if no explicit camera requested
        if (!explicit) {
            // num is out of range, so it marks "no back camera found" for the check below.
            reqCamId = num; // Used as default value
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < num; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    reqCamId = i;
                    break;
                }
            }
        }
        if (reqCamId < num) {
            return reqCamId;
        }
        // An explicit request past the camera count fails with -1; with no request and no back
        // camera, index 0 is used.
        if (explicit) {
            return -1;
        } else {
            return 0;
        }
    }
}
