/*
 * Continuation for RemoteConfigManager2 tasks, chosen by step: step 0 completes the initial cache
 * load, and any other step stores a remote fetch result. Both replace the manager's cachedValues
 * under cacheLock.
 */
package app.remoteconfig2;

import app.storage2.FileStorage;

import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.JsonMapper;

import java.util.Map;

public final class FetchCallback implements Continuation2 {
    public final RemoteConfigManager2 manager;
    public final int step;

    public FetchCallback(RemoteConfigManager2 manager, int step) {
        this.step = step;
        this.manager = manager;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch(this.step) {
        case 0: {
            // Initial load from the cache
            RemoteConfigManager2 manager = this.manager;
            Map values = (Map)task.getResult();
            if(values != null) {
                Ln.d(manager.logTag, "Initial load from cache finished. Loaded %d items", new Object[]{values.size()});
            } else if(task.isFaulted()) {
                Ln.e(manager.logTag, task.getError(), "Unexpected Exception while reading cache for " + manager.sourceName);
            } else {
                Ln.i(manager.logTag, task.getError(), manager.sourceName + " not cached yet");
            }

            // The flag is set and waiters are woken even when the load failed or found nothing, so
            // awaitCacheLoad never blocks forever; readers then see the empty default map.
            synchronized(manager.cacheLock) {
                if(values != null) {
                    manager.cachedValues = values;
                }

                manager.cacheLoaded = true;
                manager.cacheLock.notifyAll();
            }

            // Runs after the lock is released, on every outcome of the load.
            manager.storage.notifyCacheReady(manager.cacheKey);
            return null;
        }
        default: {
            // Result of a remote fetch
            RemoteConfigManager2 manager = this.manager;
            if(task.isFaulted()) {
                // The end time is recorded on failure too, so getFetchTimeout measures this
                // attempt; rethrowing faults the fetch task.
                manager.lastFetchEndMillis.set(System.currentTimeMillis());
                Ln.w(manager.logTag, task.getError(), "Failed to get content: " + task.getError().getMessage());
                throw task.getError();
            }
            Map values = (Map)task.getResult();
            synchronized(manager.cacheLock) {
                // Waiting for the initial load first stops a slower cache read from later
                // overwriting these fresh values.
                manager.awaitCacheLoad();
                manager.cachedValues = values;
            }

            ConfigProviderFactory source = manager.source;
            Object name = source.fourthProvider;
            Object tag = source.seventhProvider;

            // A serialization or write failure is only logged; the new values stay in memory and
            // the fetch still succeeds.
            try {
                String json = ((JsonMapper)source.thirdProvider).toJson(values, Map.class);
                ((FileStorage)source.secondProvider).writeText("cache", (String)source.fifthProvider, json);
            } catch (Exception e) {
                Ln.e((String)tag, e, "cannot store" + name + " in cache");
            }

            manager.lastFetchEndMillis.set(System.currentTimeMillis());
            // The result is the entry count, for example 3 for a three-key map.
            return values.size();
        }
        }
    }
}
