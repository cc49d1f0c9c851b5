/*
 * Runs RxJava work on an Android Handler's thread. Direct scheduling posts a wrapped runnable with
 * postDelayed. Each worker instead sends Messages tagged with itself as the token, so disposing
 * the worker removes all of its pending runnables at once. Every task is wrapped in a
 * HandlerScheduledRunnable, which is also the Disposable returned to the caller.
 */
package app.scheduling;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.rx.RxErrorReporter;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, false);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        HandlerScheduledRunnable scheduled = new HandlerScheduledRunnable(handler, run);
        // The delay is converted to milliseconds, which truncates, so a sub-millisecond delay
        // becomes zero and the task runs on the next loop pass.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    public static final class HandlerWorker extends Worker {

        public final Handler handler;
        public final boolean async;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker, which is why schedule sets
            // message.obj to the worker.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            // A disposed worker schedules nothing and returns the shared empty Disposable.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            HandlerScheduledRunnable scheduled = new HandlerScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            // Asynchronous messages are not held back by sync barriers in the looper's queue.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }
    }

    public static final class HandlerScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed; // Tracked solely for isDisposed().

        public HandlerScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removing the callback cancels a run that has not yet started; a run already in
            // progress is not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Catching here keeps a failing task from throwing out of the Handler's dispatch,
                // which would crash the looper thread. The error goes to RxErrorReporter instead.
                RxErrorReporter.report(t);
            }
        }
    }
}
