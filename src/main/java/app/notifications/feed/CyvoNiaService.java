package app.notifications.feed;

import co.sylavik.shared.feature.notification.feed.data.model.NotificationsJson;

import java.util.List;

import app.functional.GarviDexModel;

import app.task.Task2;

/**
 * Feed calls return a Task2, and all three mark calls share the GarviDexModel result type.
 */
public interface CyvoNiaService {
    Task2<NotificationsJson> fetchNotifications(boolean isFirstFetch);

    Task2<GarviDexModel> markAllAsSeen();

    Task2<GarviDexModel> markAsRead(List<String> notificationSeenIds);

    Task2<GarviDexModel> markAllAsRead();
}
