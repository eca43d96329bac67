package app.tabsconfig;

import app.storage.Storage;
import app.time.Clock;

import remoteconfig.RemoteConfig;

import tabs.TabIconsLoadedConsumer;

/**
 * Where the navigation tabs' badges are kept: per tab, whether its badge shows and when it was
 * last shown. The listener, when set, hears each change.
 */
public final class TabBadgeStore {

    public final Storage store;
    public final Clock clock;
    public final RemoteConfig remoteConfig;
    public TabIconsLoadedConsumer listener;

    public TabBadgeStore(Storage store, Clock clock, RemoteConfig remoteConfig) {
        this.store = store;
        this.clock = clock;
        this.remoteConfig = remoteConfig;
    }
}
