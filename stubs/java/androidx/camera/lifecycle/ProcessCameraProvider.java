// Stand-in for CameraX (androidx.camera, not served): binds use cases to a lifecycle. The camera is
// a device: here its frames are supplied by the run through supplyFrame and delivered to every use
// case bound to a started lifecycle.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();
    private CameraSelector selector;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        synchronized (this) {
            selector = cameraSelector;
            for (UseCase useCase : useCases) {
                // A use case bound again just moves to the new owner; CameraX throws if it is
                // bound to another lifecycle.
                bound.put(useCase, owner);
            }
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbindOwner(source);
            }
        });
        // Focus requests complete at once and do nothing, unlike a real camera.
        return () -> action -> Futures.immediateFuture(null);
    }

    public synchronized void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.remove(useCase);
        }
    }

    public synchronized void unbindAll() {
        bound.clear();
    }

    public synchronized boolean isBound(UseCase useCase) {
        return bound.containsKey(useCase);
    }

    /** Stand-in only: the lens requested by the last binding, or null. */
    public static synchronized Integer getBoundLensFacing() {
        return INSTANCE.selector == null ? null : INSTANCE.selector.getLensFacing();
    }

    private synchronized void unbindOwner(LifecycleOwner owner) {
        for (Iterator<LifecycleOwner> it = bound.values().iterator(); it.hasNext(); ) {
            if (it.next() == owner) {
                it.remove();
            }
        }
    }

    /** Stand-in only: the camera delivers a frame; rotationDegrees turns it upright. */
    public static void supplyFrame(Bitmap frame, int rotationDegrees) {
        List<UseCase> targets = new ArrayList<>();
        synchronized (INSTANCE) {
            for (Map.Entry<UseCase, LifecycleOwner> entry : INSTANCE.bound.entrySet()) {
                if (entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // the preview shows the frame before the analyzer looks at it
                    targets.add(entry.getKey() instanceof androidx.camera.core.Preview ? 0 : targets.size(), entry.getKey());
                }
            }
        }
        for (UseCase useCase : targets) {
            useCase.onFrame(frame, rotationDegrees);
        }
    }
}
