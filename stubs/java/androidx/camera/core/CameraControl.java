// Stand-in for CameraX (androidx.camera, not served): control of a bound camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /**
     * CameraX's future gives a FocusMeteringResult; this one gives Void.
     */
    ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action);
}
