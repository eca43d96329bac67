/*
 * A Callable that, when run, passes its six values captured at construction to
 * AnalyticsEvent.sendEvents and returns null.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class SendEventsTask implements Callable {
    public final String apiKey;
    public final AnalyticsEvent.EventParams eventParams;
    public final String sessionId;
    public final UserTraitsBuilder.TraitsCollector properties;
    public final Collection pendingEvents;
    public final long timestamp;

    /**
     * The constructor keeps the list reference itself, so changes made to that list before call
     * runs are seen by sendEvents.
     */
    public SendEventsTask(String str, AnalyticsEvent.EventParams eventParams, String str2, UserTraitsBuilder.TraitsCollector traitsCollector, ArrayList arrayList, long j) {
        this.apiKey = str;
        this.eventParams = eventParams;
        this.sessionId = str2;
        this.properties = traitsCollector;
        this.pendingEvents = arrayList;
        this.timestamp = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AnalyticsEvent.sendEvents(this.apiKey, this.eventParams, this.sessionId, this.properties, this.pendingEvents, this.timestamp);
        return null;
    }
}
