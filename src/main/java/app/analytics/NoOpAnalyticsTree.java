/*
 * A Tracker that does nothing. It drops every event, ignores identify and flush, reports that it
 * cannot handle dev events, and reports that it is not synchronous.
 */
package app.analytics;

public final class NoOpAnalyticsTree implements AnalyticsEvent.Tracker {
    @Override // app.analytics.AnalyticsEvent.Tracker
    public final boolean canHandleDevEvents() {
        return false;
    }

    @Override // app.analytics.AnalyticsEvent.Tracker
    public final void flush() {
    }

    @Override // app.analytics.AnalyticsEvent.Tracker
    public final void identify() {
    }

    @Override // app.analytics.AnalyticsEvent.Tracker
    public final boolean isSynchronous() {
        return false;
    }

    /**
     * Every argument is ignored, including any user id or traits passed with the event.
     */
    @Override // app.analytics.AnalyticsEvent.Tracker
    public final void track(String str, AnalyticsEvent.EventParams eventParams, String str2, UserTraitsBuilder.TraitsCollector traitsCollector, long j) {
    }
}
