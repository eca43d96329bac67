package events;

import app.tracking.EventTracker;

/**
 * Where the remote sources report values they learn about the user, such as the region the
 * geolocation update finds (app.clicks.TaskContinuation 15).
 */
public class EventsSource {
    public final EventTracker analytics;

    public EventsSource(EventTracker analytics) {
        this.analytics = analytics;
    }
}
