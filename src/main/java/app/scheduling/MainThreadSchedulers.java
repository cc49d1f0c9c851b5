/*
 * Exposes a single main-thread Scheduler backed by a Handler on the main Looper, taken from a
 * nested holder class. A null holder value becomes a NullPointerException. Any failure is rethrown
 * through ExceptionHelper.wrapOrThrow, so the class fails to initialize.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;

public final class MainThreadSchedulers {
    public static final Scheduler mainThreadScheduler;

    static {
        Scheduler withMainThreadTimeoutGuard;
        try {
            withMainThreadTimeoutGuard = MainThreadSchedulerHolder.instance;
            if (withMainThreadTimeoutGuard == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }

        mainThreadScheduler = withMainThreadTimeoutGuard;
    }

    public static final class MainThreadSchedulerHolder {
        public static final Scheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
