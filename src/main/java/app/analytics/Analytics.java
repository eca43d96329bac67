package app.analytics;

/**
 * Tracks named events, with or without one property, through the app's AnalyticsTracker.
 */
public class Analytics {
    public final AnalyticsTracker tracker;

    public Analytics(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void track(String eventName) {
        tracker.trackIdEvent(eventName);
    }

    public void trackWithProperty(String eventName, EventProperties.StringProperty property) {
        tracker.trackEventWithProperties(eventName, new AnalyticsEvent.EventParams(property.key, property.value));
    }
}
