package app.notifications;

import org.joda.time.DateTime;

/**
 * A notification that users commented on a post (PostCommentedNotificationItemModel is the value).
 */
public abstract class PostCommentedNotification implements NotificationItem {
    public abstract String getId();

    public abstract DateTime getDate();

    public abstract String getPostId();

    public abstract String getPostText();

    public abstract String getFeedId();

    public abstract int getFeedType();

    public abstract String getCommentId();
}
