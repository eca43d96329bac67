/*
 * Records an "FCM Handled" analytics event for each incoming topic, except the two remote-config
 * update topics. A "/topics/" prefix is removed first, so the event and the exclusion check both
 * use the bare topic name.
 */
package topics;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.fcm.FcmMessageHandler;

import java.util.Set;

public final class TopicTracker {

    public final AnalyticsTracker analytics;
    public final Set<FcmMessageHandler> subscribedTopics;

    public TopicTracker(
            AnalyticsTracker analytics,
            Set<FcmMessageHandler> subscribedTopics) {
        this.analytics = analytics;
        this.subscribedTopics = subscribedTopics;
    }

    /**
     * Tracks the topic.
     */
    public final void trackTopic(String topic) {
        if (topic.startsWith("/topics/")) {
            // Drops the eight-character prefix, so "/topics/news" becomes "news".
            topic = topic.substring(8);
        }
        TopicType androidTopic = TopicType.RC_UPDATED_ANDROID;
        // Remote config update topics are not tracked
        if (topic.equals("RC_UPDATED_IOS") || topic.equals("RC_UPDATED_ANDROID")) {
            return;
        }
        // The prefix has already been stripped at this point, so "/topics/RC_UPDATED_IOS" is
        // skipped just as the bare name is.
        analytics.trackEventWithProperties(
                "FCM Handled",
                new AnalyticsEvent.EventParams("Topic", topic)
        );
    }

}
