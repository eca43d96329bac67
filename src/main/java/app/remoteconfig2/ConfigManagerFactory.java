/*
 * Gathers the clock, network watcher, cache registry, cache reader and other collaborators that
 * RemoteConfigManager2 takes, next to two manager slots. The constructor sets each final field
 * once, and the two manager fields stay mutable.
 */
package app.remoteconfig2;

import app.analytics.RemoteConfigSourceTracker;

import app.caching.CacheRegistry;

import app.time.Clock;

import app.language.NetworkStatusWatcher;

final public class ConfigManagerFactory {
    public final Clock clock;
    public final NetworkStatusWatcher networkMonitor;
    public final CacheRegistry storage;
    public final ConfigCacheReader cache;
    public final CacheDependencies sourceHolder;
    public final ConfigSourceBundle bundle;
    public final RemoteConfigSourceTracker prefs;

    /**
     * Both manager fields start null because the constructor never sets them, so readers must
     * handle null until something assigns them.
     */
    public RemoteConfigManager2 primaryManager;
    public RemoteConfigManager2 secondaryManager;

    public ConfigManagerFactory(
            Clock clock,
            NetworkStatusWatcher networkMonitor,
            CacheRegistry storage,
            ConfigCacheReader cache,
            CacheDependencies sourceHolder,
            ConfigSourceBundle bundle,
            RemoteConfigSourceTracker prefs) {
        this.clock = clock;
        this.networkMonitor = networkMonitor;
        this.storage = storage;
        this.cache = cache;
        this.sourceHolder = sourceHolder;
        this.bundle = bundle;
        this.prefs = prefs;
    }
}
