package app.notifications;

import org.joda.time.DateTime;

/**
 * A notification that users liked a post (PostLikedNotificationItemModel is the value).
 */
public abstract class PostLikedNotification implements NotificationItem {
    public abstract String getId();

    public abstract DateTime getDate();

    public abstract String getPostId();

    public abstract String getPostText();

    public abstract String getFeedId();

    public abstract int getFeedType();
}
