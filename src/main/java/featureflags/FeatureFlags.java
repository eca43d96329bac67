package featureflags;

import app.storage.StorageProvider;

/**
 * Built by app.congrat.scenes.ComponentProvider (case 10) with the storage provider it keeps; no
 * line of the program calls a member of it yet.
 */
public final class FeatureFlags {

    public final StorageProvider storageProvider;

    public FeatureFlags(StorageProvider storageProvider) {
        this.storageProvider = storageProvider;
    }
}
