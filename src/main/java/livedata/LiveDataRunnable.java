package livedata;

import android.os.Bundle;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;

/**
 * Publishes a bundle on the app's event bus under the given type code; posted to the main thread.
 */
public final class LiveDataRunnable implements Runnable {
    public final int type;
    public final Bundle data;

    public LiveDataRunnable(int type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void run() {
        // Listeners pick out this bundle by the type code.
        LiveEventBus.publish(type, data);
    }
}
