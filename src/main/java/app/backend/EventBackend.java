package app.backend;

import app.analytics.AnalyticsEvent;

/** An analytics service that events, the user id and user properties are sent to. */
public interface EventBackend {
    void setUserProperty(String key, String value);

    void setUserId(String userId);

    void flush();

    void logEvent(String eventName, AnalyticsEvent.EventParams eventParams);
}
