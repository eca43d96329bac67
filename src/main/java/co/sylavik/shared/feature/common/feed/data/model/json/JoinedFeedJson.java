package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * A feed the user joined, as the backend lists it: the feed's name (its id), its type, the FCM
 * topic of its notifications and when the user enrolled.
 */
public class JoinedFeedJson {
    private String name;
    private String type;
    private String topic;
    private String enrollDate;

    /** Whether the feed is a circle's, by its type "CIRCLE". */
    public boolean isCircle() {
        return "CIRCLE".equals(type);
    }

    public String getName() {
        return name;
    }

    public String getTopic() {
        return topic;
    }

    public String getEnrollDate() {
        return enrollDate;
    }
}
