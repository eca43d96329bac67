/*
 * A provider whose id picks what get builds. Id 0 builds the holdout remote config source. Any
 * other id builds a DualSourceRouter from the holdout config, the config holder and the holdout
 * manager. For id 0, the RemoteConfigManager2 is created under the lock of the component's
 * ConfigManagerFactory and stored in its secondaryManager field, while each call still wraps it in
 * a new ConfigSourceImpl. The holdout manager is set up with its own file name, storage keys,
 * load-time key and labels.
 */
package remoteconfig;

import app.analytics.RemoteConfigSourceTracker;

import app.remoteconfig2.CacheDependencies;
import app.remoteconfig2.ConfigCacheReader;
import app.remoteconfig2.ConfigManagerFactory;
import app.remoteconfig2.ConfigProviderFactory;
import app.remoteconfig2.ConfigSourceBundle;
import app.remoteconfig2.ConfigSourceImpl;
import app.remoteconfig2.RemoteConfigManager2;

import app.storage2.FileStorage;

import app.language.NetworkStatusWatcher;

import app.dispatch3.DualSourceRouter;

import app.storage.Storage;

import co.sylavik.shared.util.JsonMapper;

import holdout.HoldoutManager;

import app.caching.CacheRegistry;

import javax.inject.Provider;

import holdout.ConfigProvider;

import snapshot.PictureSource;

import app.time.Clock;

public final class HoldoutFactory implements Provider {
    public final int id;
    public final AppComponent component;

    public HoldoutFactory(AppComponent appComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                AppComponent appComponent = this.component;
                ConfigManagerFactory configManagerFactory = appComponent.holdoutRepository;
                RemoteConfigManager2 remoteConfigManager2;
                // The holdout repository is built once on first use and shared afterwards
                synchronized (configManagerFactory) {
                    // The null check sits inside the lock, so concurrent first calls create only
                    // one manager.
                    if (configManagerFactory.secondaryManager == null) {
                        CacheDependencies dependencies = configManagerFactory.sourceHolder;
                        Storage timestampStore = dependencies.timestampStore;
                        FileStorage cacheWriter = dependencies.cacheWriter;
                        JsonMapper serializer = dependencies.serializer;
                        // Gets the shared timestamp store, cache writer and serializer, plus a
                        // label, a file name and two storage key names specific to the holdout.
                        ConfigProviderFactory bundleFactory = new ConfigProviderFactory(timestampStore, cacheWriter, serializer, "Holdout RC", "holdout_rc.json", "HoldoutRemoteConfigLastRefresh", "HoldoutRemoteConfigStorage");
                        ConfigSourceBundle bundle = configManagerFactory.bundle;
                        HoldoutManager holdoutManager = bundle.cacheStore;
                        ConfigProvider configProvider = bundle.localSource;
                        PictureSource pictureSource = new PictureSource(3, configProvider, holdoutManager);
                        Clock clock = configManagerFactory.clock;
                        NetworkStatusWatcher network = configManagerFactory.networkMonitor;
                        CacheRegistry configStorage = configManagerFactory.storage;
                        ConfigCacheReader preferencesCacheReader = configManagerFactory.cache;
                        RemoteConfigSourceTracker preferenceStore = configManagerFactory.prefs;
                        configManagerFactory.secondaryManager = new RemoteConfigManager2(bundleFactory, pictureSource, clock, network, configStorage, preferencesCacheReader, preferenceStore, "holdout_rc_load_time", "Holdout RC", "HoldoutRemoteConfigRepository", 2);
                    }
                    remoteConfigManager2 = configManagerFactory.secondaryManager;
                }
                // Returns a new wrapper on each call, built around the shared manager and the
                // analytics tracker.
                return new ConfigSourceImpl(remoteConfigManager2, appComponent.userProvider, "HoldoutRemoteConfig");
            // Covers every id other than 0; AppComponent uses 1 here.
            default:
                AppComponent provider = this.component;
                // holdoutRemoteConfigLazy is this factory with id 0, so its first get here runs
                // case 0.
                return new DualSourceRouter(provider.holdoutRemoteConfigLazy.get(), provider.remoteConfigHolder.get(), provider.refreshStore);
        }
    }
}
