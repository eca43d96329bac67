package co.sylavik.shared.feature.notification.feed.data.model;

import java.util.List;

/**
 * The notification feed as the backend sends it: the activities, newest first, with the counts
 * of unseen and unread ones.
 */
public class NotificationsJson {
    public List<NotificationJson> activities;
    public int unseen;
    public int unread;
}
