/*
 * A Callback that is given an Exception. Whatever failure is reported, it still sends the event
 * with AnalyticsEvent.sendEvent, using the params and other values captured at construction.
 */
package app.analytics;

import app.functional.Callback;

public final class TrackEventErrorHandler implements Callback {
    public final String eventName;
    public final AnalyticsEvent.EventParams eventParams;
    public final String sessionId;
    public final UserTraitsBuilder.TraitsCollector properties;
    public final boolean sendNow;
    public final long timestamp;

    /**
     * The constructor's parameter order is the same as sendEvent's: timestamp, params, traits,
     * name, session id, flag.
     */
    public TrackEventErrorHandler(long j, AnalyticsEvent.EventParams eventParams, UserTraitsBuilder.TraitsCollector traitsCollector, String str, String str2, boolean z) {
        this.eventName = str;
        this.eventParams = eventParams;
        this.sessionId = str2;
        this.properties = traitsCollector;
        this.sendNow = z;
        this.timestamp = j;
    }

    @Override // app.functional.Callback
    public final void accept(Object obj) {
        String str = this.eventName;
        AnalyticsEvent.EventParams eventParams = this.eventParams;
        String str2 = this.sessionId;
        UserTraitsBuilder.TraitsCollector traitsCollector = this.properties;
        boolean z = this.sendNow;
        long j = this.timestamp;
        // The cast requires an Exception or null. The exception itself is neither passed to
        // sendEvent nor logged.
        Exception exc = (Exception) obj;
        AnalyticsEvent.sendEvent(j, eventParams, traitsCollector, str, str2, z);
    }
}
