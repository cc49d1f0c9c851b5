package app.rx;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Hands errors that cannot be delivered to a subscriber to the global RxJava error handler.
 */
public final class RxErrorReporter {

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /**
     * Same as onError; both hand the error to RxJavaPlugins.
     */
    public static void report(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
