/*
 * A Callback that takes event params as its argument and sends them with AnalyticsEvent.sendEvent.
 * Along with them it sends the name, session id, traits, send-now flag and timestamp captured at
 * construction.
 */
package app.analytics;

import app.functional.Callback;

public final class TrackEventConsumer implements Callback {
    public final String eventName;
    public final String sessionId;
    public final UserTraitsBuilder.TraitsCollector properties;
    public final boolean sendNow;
    public final long timestamp;

    public TrackEventConsumer(String str, String str2, UserTraitsBuilder.TraitsCollector traitsCollector, boolean z, long j) {
        this.eventName = str;
        this.sessionId = str2;
        this.properties = traitsCollector;
        this.sendNow = z;
        this.timestamp = j;
    }

    @Override // app.functional.Callback
    public final void accept(Object obj) {
        String str = this.eventName;
        String str2 = this.sessionId;
        UserTraitsBuilder.TraitsCollector traitsCollector = this.properties;
        boolean z = this.sendNow;
        // sendEvent takes its arguments in a different order from this constructor: timestamp,
        // params, traits, name, session id, flag. An argument that is not EventParams throws
        // ClassCastException.
        AnalyticsEvent.sendEvent(this.timestamp, (AnalyticsEvent.EventParams) obj, traitsCollector, str, str2, z);
    }
}
