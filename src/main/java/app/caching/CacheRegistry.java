package app.caching;

import java.util.HashSet;
import java.util.Set;

/**
 * The remote-config caches by key (app.remoteconfig2.RemoteConfigManager2 registers its key before its first load,
 * and its FetchCallback reports the key ready once that load is done): which keys are still loading and which are
 * ready.
 */
public class CacheRegistry {
    private final Set<String> pending = new HashSet<>();
    private final Set<String> ready = new HashSet<>();

    public synchronized void register(String key) {
        if (!ready.contains(key)) {
            pending.add(key);
        }
    }

    public synchronized void notifyCacheReady(String key) {
        pending.remove(key);
        ready.add(key);
    }
}
