package app.rx;

import io.reactivex.annotations.NonNull;

import reactive.Scheduler;

import java.util.concurrent.Callable;

public final class Schedulers {
    @NonNull
    public static final Scheduler main;

    /**
     * The scheduler is built only when this holder class is first loaded, which happens when a
     * supplier's call() reads instance.
     */
    public static final class MainHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.a_2();
    }

    /**
     * Passing a supplier rather than a scheduler lets createScheduler decide when, and whether,
     * the holder gets loaded.
     */
    public static final class MainSchedulerSupplier implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return MainHolder.instance;
        }
    }

    public static final class SingleHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.g_2();
    }

    public static final class SingleSchedulerSupplier implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return SingleHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.d_2();
    }

    public static final class ComputationSchedulerSupplier implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return ComputationHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.c_2();
    }

    public static final class IoSchedulerSupplier implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return IoHolder.instance;
        }
    }

    static {
        // Only the main result is kept; the single, io and computation results are dropped.
        hooks.RxErrorReporter.createScheduler(new SingleSchedulerSupplier());
        main = hooks.RxErrorReporter.createScheduler(new MainSchedulerSupplier());
        hooks.RxErrorReporter.createScheduler(new IoSchedulerSupplier());
        // reads the shared instance, which initializes its class
        io.reactivex.internal.schedulers.h_2 sharedInstance = io.reactivex.internal.schedulers.h_2.b;
        io.reactivex.internal.schedulers.h_2 sharedInstanceAgain = io.reactivex.internal.schedulers.h_2.b;
        hooks.RxErrorReporter.createScheduler(new ComputationSchedulerSupplier());
    }
}
