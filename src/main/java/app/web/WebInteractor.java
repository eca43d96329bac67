package app.web;

import app.storage.UserStorage;
import app.tracking.TrackingService;

/**
 * Built by app.coaching2.ServiceProvider (with id 16) from the two dependencies it keeps.
 */
public final class WebInteractor {
    public final UserStorage userStorage;
    public final TrackingService trackingService;

    public WebInteractor(UserStorage userStorage, TrackingService trackingService) {
        this.userStorage = userStorage;
        this.trackingService = trackingService;
    }
}
