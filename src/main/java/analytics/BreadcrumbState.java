package analytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Crash breadcrumb wiring that waits for Analytics: handlers registered before Analytics is
 * available are queued, then moved to the real source once it is.
 */
public class BreadcrumbState {
    /**
     * Starts disabled, so nothing is recorded before Analytics is available.
     */
    public volatile BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    /**
     * This is a plain ArrayList, so adding and draining must happen under one lock or on one
     * thread.
     */
    public final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
    /**
     * The field is volatile, so a handler set on one thread is seen on the others.
     */
    public volatile AnalyticsEventLogger originEventHandler;
}
