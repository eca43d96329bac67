package app.remoteconfig2;

import holdout.ConfigProvider;

import secondaryconfig.SecondaryRemoteConfigApi;

import holdout.HoldoutManager;

/**
 * Groups the remote source, local source and cache store; all three fields are fixed at
 * construction.
 */
public final class ConfigSourceBundle {
    public final SecondaryRemoteConfigApi remoteSource;
    public final ConfigProvider localSource;
    public final HoldoutManager cacheStore;

    public ConfigSourceBundle(SecondaryRemoteConfigApi remoteSource, ConfigProvider localSource, HoldoutManager cacheStore) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.cacheStore = cacheStore;
    }
}
