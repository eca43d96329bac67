package home;

import interactors.HomeInteractor;
import notifications.NotificationScheduler;
import remoteconfig.ConfigCache;
import remoteconfig.RemoteConfig;

/**
 * A type that app.injection.ActivityComponentImpl (homePresenterProvider) binds and
 * app.factories.ServiceFactory2 (case 5) builds; no line of the program calls a member of it yet.
 */
public class HomePresenter {
    public final RemoteConfig remoteConfig;
    public final HomeInteractor homeInteractor;
    public final NotificationScheduler notificationScheduler;
    public final ConfigCache configCache;

    public HomePresenter(RemoteConfig remoteConfig, HomeInteractor homeInteractor,
                         NotificationScheduler notificationScheduler, ConfigCache configCache) {
        this.remoteConfig = remoteConfig;
        this.homeInteractor = homeInteractor;
        this.notificationScheduler = notificationScheduler;
        this.configCache = configCache;
    }
}

