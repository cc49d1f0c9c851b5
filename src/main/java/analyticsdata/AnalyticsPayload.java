package analyticsdata;

/**
 * Metadata handed to app.analytics.events.AnalyticsEventListener: the name of the event to send.
 */
public class AnalyticsPayload {

    public String event;

    /**
     * The name is kept as given, with no check or change.
     */
    public AnalyticsPayload(String event) {
        this.event = event;
    }
}
