package app.notifications;

import java.util.List;

/**
 * The notification feed's state: its notifications and how many are unread and unseen
 * (CyvoNiaModel is the value).
 */
public abstract class CyvoNia {
    public abstract List<NotificationItem> getNotifications();

    public abstract int getUnreadCount();

    public abstract int getUnseenCount();
}
