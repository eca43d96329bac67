package co.sylavik.shared.feature.notification.feed.data.model;

/**
 * One activity of the notification feed: its id, its type (post_liked, post_commented), when it
 * happened, whether it was read and seen, and what it is about.
 */
public class NotificationJson {
    public String id;
    public String type;
    public String createdAt;
    public boolean isRead;
    public boolean isSeen;
    public NotificationDataJson data;
}
