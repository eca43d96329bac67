package app.tabsconfig;

import app.storage.Storage;
import app.time.Clock;

import app.functional.Callback;

import remoteconfig.RemoteConfig;

/**
 * Where the navigation tabs' badges are kept: per tab, whether its badge shows and when it was
 * last shown. The listener, when set, hears each change (the navigation tabs presenter installs
 * its TabIconsLoadedConsumer while its view is attached).
 */
public final class TabBadgeStore {

    public final Storage store;
    public final Clock clock;
    public final RemoteConfig remoteConfig;
    public Callback listener;

    public TabBadgeStore(Storage store, Clock clock, RemoteConfig remoteConfig) {
        this.store = store;
        this.clock = clock;
        this.remoteConfig = remoteConfig;
    }
}
