/*
 * Turns each Analytics connector message into an event name and a parameter bundle, then hands
 * them to one of two receivers chosen by the bundle's origin parameter. Messages missing the
 * needed data are dropped.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

/**
 * Receives Analytics events for the crash reporter: events logged with the "clx" origin go to
 * crashlyticsOriginEventHandler, all others to breadcrumbHandler.
 */
public class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public AnalyticsEventReceiver breadcrumbHandler;
    public AnalyticsEventReceiver crashlyticsOriginEventHandler;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        // A message without extras or without a "name" string is dropped silently.
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        // Missing params become an empty bundle, so the origin check reads null and the event goes
        // to breadcrumbHandler.
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        AnalyticsEventReceiver receiver = "clx".equals(params.getString("_o")) ? crashlyticsOriginEventHandler : breadcrumbHandler;
        // Either receiver may be unset, and then the event is lost without notice.
        if (receiver != null) {
            receiver.onEvent(name, params);
        }
    }
}
