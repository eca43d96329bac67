package app.profile;

import app.tracking.TrackingStore;
import remoteconfig.RemoteConfig;

/**
 * Built by app.coaching2.ServiceProvider (with id 4) from the two dependencies it keeps.
 */
public final class ProfileConfigProvider {
    public final RemoteConfig remoteConfig;
    public final TrackingStore trackingStore;

    public ProfileConfigProvider(RemoteConfig remoteConfig, TrackingStore trackingStore) {
        this.remoteConfig = remoteConfig;
        this.trackingStore = trackingStore;
    }
}
