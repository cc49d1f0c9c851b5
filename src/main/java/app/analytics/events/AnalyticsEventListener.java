/*
 * Forwards the event carried in a callback's metadata to the event service; the success flag and
 * the bundle are ignored.
 */
package app.analytics.events;

import android.os.Bundle;

import analyticsdata.AnalyticsPayload;

import com.talbetro.app.analytics.core.EventListener;
import com.talbetro.app.analytics.services.EventService;

public class AnalyticsEventListener implements EventListener {

    public final EventService eventService;

    public AnalyticsEventListener(EventService eventService) {
        this.eventService = eventService;
    }

    @Override
    public void onEvent(boolean success, Object metaData, Bundle bundle) {

        // Null metadata sends nothing, and any other object must be an AnalyticsPayload or the
        // cast throws.
        if (metaData != null) {
            AnalyticsPayload payload = (AnalyticsPayload) metaData;
            eventService.sendEvent(payload.event);
        }
    }
}
