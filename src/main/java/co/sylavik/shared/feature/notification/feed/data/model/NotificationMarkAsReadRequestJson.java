package co.sylavik.shared.feature.notification.feed.data.model;

import java.util.List;

/**
 * Body of the "users/activity/markAsRead" call: the ids of the feed activities (NotificationJson.id)
 * to mark as read.
 */
public class NotificationMarkAsReadRequestJson {
    public List<String> ids;

    public NotificationMarkAsReadRequestJson(List<String> ids) {
        this.ids = ids;
    }
}
