/*
 * Registers scheduler suppliers with RxJavaPlugins while this class is being initialized, so the
 * first access to any member of this class installs the single, computation, I/O and new-thread
 * schedulers. Each supplier returns a scheduler from its own holder class, so each scheduler is
 * built only when its supplier is first called. The computation registration's result is kept in
 * main.
 */
package app.rx;

import io.reactivex.annotations.NonNull;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class Schedulers {
    /**
     * Set only from the value initComputationScheduler returns for MainSchedulerSupplier, which is
     * a ComputationScheduler unless an RxJavaPlugins init handler substitutes another.
     */
    @NonNull
    public static final Scheduler main;

    /**
     * Holder idiom: instance is created when this nested class is first touched, which happens
     * inside the supplier's call, not when Schedulers loads.
     */
    public static final class MainHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    public static final class MainSchedulerSupplier implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return MainHolder.instance;
        }
    }

    public static final class SingleHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.SingleScheduler();
    }

    public static final class SingleSchedulerSupplier implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return SingleHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    public static final class ComputationSchedulerSupplier implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return ComputationHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final Scheduler instance = new io.reactivex.internal.schedulers.IoScheduler();
    }

    public static final class IoSchedulerSupplier implements Callable<Scheduler> {
        @Override // java.util.concurrent.Callable
        public Scheduler call() {
            return IoHolder.instance;
        }
    }

    static {
        // As a static final field, main must be assigned exactly once, and this block is where
        // that happens.
        RxJavaPlugins.initSingleScheduler(new SingleSchedulerSupplier());
        main = RxJavaPlugins.initComputationScheduler(new MainSchedulerSupplier());
        RxJavaPlugins.initIoScheduler(new IoSchedulerSupplier());
        // reads the shared instance, which initializes its class
        io.reactivex.internal.schedulers.TrampolineScheduler sharedInstance = io.reactivex.internal.schedulers.TrampolineScheduler.instance();
        io.reactivex.internal.schedulers.TrampolineScheduler sharedInstanceAgain = io.reactivex.internal.schedulers.TrampolineScheduler.instance();
        // The supplier named for computation returns a NewThreadScheduler, and it is registered
        // here as the new-thread scheduler.
        RxJavaPlugins.initNewThreadScheduler(new ComputationSchedulerSupplier());
    }
}
