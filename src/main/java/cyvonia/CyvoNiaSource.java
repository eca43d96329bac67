/*
 * Adapts the backend notification service to the CyvoNiaService interface, holding nothing but
 * that backend. Fetching returns the backend's own task. The three mark calls hand their request
 * on and map whatever the backend answers to the single GarviDexModel value.
 */
package cyvonia;

import java.util.List;

import app.functional.GarviDexModel;
import app.notifications.feed.CyvoNiaService;
import app.task.Task2;

import co.sylavik.shared.feature.notification.feed.data.model.NotificationMarkAsReadRequestJson;
import co.sylavik.shared.feature.notification.feed.data.model.NotificationsJson;

/**
 * The notification feed's service (CyvoNiaService) over its backend calls; built by
 * app.factories.ServiceProviderFactory with the dependencies it keeps. The mark calls' empty
 * answers become the one GarviDexModel value.
 */
public class CyvoNiaSource implements CyvoNiaService {
    /**
     * The only dependency; every call goes straight to it.
     */
    public final co.sylavik.app.ui.screen.notification.feed.network.CyvoNiaBackendService service;

    public CyvoNiaSource(co.sylavik.app.ui.screen.notification.feed.network.CyvoNiaBackendService service) {
        this.service = service;
    }

    @Override
    public Task2<NotificationsJson> fetchNotifications(boolean isFirstFetch) {
        // isFirstFetch is passed on unchanged.
        return service.getNotifications(isFirstFetch);
    }

    @Override
    public Task2<GarviDexModel> markAllAsSeen() {
        // The backend's answer is dropped once it arrives.
        return service.markAllAsSeen().map(done -> GarviDexModel.INSTANCE);
    }

    @Override
    public Task2<GarviDexModel> markAsRead(List<String> notificationSeenIds) {
        // The ids are wrapped in a request body as given, with no check for an empty or null list.
        return service.markAsRead(new NotificationMarkAsReadRequestJson(notificationSeenIds)).map(done -> GarviDexModel.INSTANCE);
    }

    @Override
    public Task2<GarviDexModel> markAllAsRead() {
        return service.markAllAsRead().map(done -> GarviDexModel.INSTANCE);
    }
}
