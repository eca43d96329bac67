/*
 * Declares the authenticated notification-feed backend calls: one fetches the activity list and
 * three mark items as seen or read. Each method carries its endpoint path in an annotation and
 * returns a Task2.
 */
package co.sylavik.app.ui.screen.notification.feed.network;

import co.sylavik.shared.feature.notification.feed.data.model.NotificationMarkAsReadRequestJson;
import co.sylavik.shared.feature.notification.feed.data.model.NotificationsJson;

import annotations.MethodLabel;
import annotations.MethodSummary;
import annotations.ParamMarker;
import annotations.ParamValue;

import app.auth.Authenticated;

import app.task.Task2;

public interface CyvoNiaBackendService {
    @Authenticated
    @MethodLabel("users/activity")
    Task2<NotificationsJson> getNotifications(@ParamValue("USE_CACHED_VALUE") boolean useCache);

    @Authenticated
    @MethodSummary("users/activity/markAllAsSeen")
    Task2<Void> markAllAsSeen();

    @Authenticated
    @MethodSummary("users/activity/markAsRead")
    Task2<Void> markAsRead(@ParamMarker NotificationMarkAsReadRequestJson notificationMarkAsReadRequestJson);

    @Authenticated
    @MethodSummary("users/activity/markAllAsRead")
    Task2<Void> markAllAsRead();
}
