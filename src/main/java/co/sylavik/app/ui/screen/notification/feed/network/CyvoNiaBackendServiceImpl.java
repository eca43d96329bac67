package co.sylavik.app.ui.screen.notification.feed.network;

import app.task.Task2;

import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.feature.notification.feed.data.model.NotificationMarkAsReadRequestJson;
import co.sylavik.shared.feature.notification.feed.data.model.NotificationsJson;

/**
 * The notification feed's calls over the app's BackendClient, on the paths the interface names
 * (users/activity and its mark calls, for the signed-in user). The client keeps no cache, so
 * useCache changes nothing.
 */
public final class CyvoNiaBackendServiceImpl implements CyvoNiaBackendService {
    private final BackendClient client;

    public CyvoNiaBackendServiceImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task2<NotificationsJson> getNotifications(boolean useCache) {
        return Task2.callInBackground(() -> client.get("users/activity", NotificationsJson.class));
    }

    @Override
    public Task2<Void> markAllAsSeen() {
        return Task2.callInBackground(() -> client.post("users/activity/markAllAsSeen", null, Void.class));
    }

    @Override
    public Task2<Void> markAsRead(NotificationMarkAsReadRequestJson notificationMarkAsReadRequestJson) {
        return Task2.callInBackground(() -> client.post("users/activity/markAsRead", notificationMarkAsReadRequestJson, Void.class));
    }

    @Override
    public Task2<Void> markAllAsRead() {
        return Task2.callInBackground(() -> client.post("users/activity/markAllAsRead", null, Void.class));
    }
}
