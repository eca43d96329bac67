/*
 * Keeps one source's config values in memory and refreshes them. The constructor starts a
 * background cache load, which FetchCallback step 0 publishes under cacheLock; until then, readers
 * block in awaitCacheLoad. fetchIfStale checks a stored timestamp. fetch queues work through
 * pendingFetch, and doFetch chains the cache read, the remote step and FetchCallback step 1.
 */
package app.remoteconfig2;

import app.analytics.RemoteConfigSourceTracker;

import app.android.TaskContinuation;
import app.android.TaskRunner;

import app.async.TaskContinuation3;

import app.caching.CacheRegistry;

import app.callback.MultiCallback;

import app.camera.EnumNames;

import app.time.Clock;

import app.language.NetworkStatusWatcher;

import app.storage.ExperimentStorage;
import app.storage.Storage;

import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.joda.time.DateTime;

public final class RemoteConfigManager2 {
    public final ConfigProviderFactory source;
    public final RemoteConfigApi remoteApi;
    public final String sourceName;
    public final String cacheKey;
    public final Clock clock;
    public final NetworkStatusWatcher networkMonitor;
    public final CacheRegistry storage;
    /**
     * Fixed at 12 by the constructor and used only as the staleness limit in fetchIfStale.
     */
    public final int maxAgeHours;
    public final ConfigCacheReader cache;
    public final RemoteConfigSourceTracker prefs;
    public final String logTag;
    public final int sourceId;

    /* Thread-safety fields */
    public final AtomicBoolean fetchInProgress = new AtomicBoolean();  // Tracks if a fetch is currently running
    public final AtomicLong lastFetchStartMillis = new AtomicLong();
    public final AtomicLong lastFetchEndMillis = new AtomicLong();

    /* Cache state synchronized via cacheLock */
    public final Object cacheLock = new Object();
    public boolean cacheLoaded = false;
    /**
     * Replaced as a whole, never edited in place; it stays empty until the cache load or a fetch
     * supplies values.
     */
    public Map<String, String> cachedValues = Collections.emptyMap();

    /* Fetch queue */
    public final Object fetchLock = new Object();
    /**
     * Tail of the fetch chain. It is never reset to null, so after the first fetch each later one
     * is queued behind its predecessor.
     */
    public Task2<Integer> pendingFetch = null;

    public RemoteConfigManager2(
            ConfigProviderFactory source,
            RemoteConfigApi remoteApi,
            Clock clock,
            NetworkStatusWatcher networkMonitor,
            CacheRegistry storage,
            ConfigCacheReader cache,
            RemoteConfigSourceTracker prefs,
            String cacheKey,
            String logTag,
            String sourceName,
            int sourceId) {

        this.source = source;
        this.remoteApi = remoteApi;
        this.clock = clock;
        this.networkMonitor = networkMonitor;
        this.storage = storage;
        this.cache = cache;
        this.prefs = prefs;
        this.cacheKey = cacheKey;
        this.maxAgeHours = 12;
        this.logTag = logTag;
        this.sourceName = sourceName;
        this.sourceId = sourceId;

        // The key is registered before the load starts, so the load's final notifyCacheReady call
        // always comes after registration.
        storage.register(cacheKey);

        Task2.callInBackground(new TaskRunner(source, 6)).continueWith(new FetchCallback(this, 0));
    }

    /**
     * Waits until the initial cache load completes (prevents read-before-init).
     */
    public void awaitCacheLoad() {
        // The caller must hold cacheLock, since wait requires the monitor; the loop rechecks
        // cacheLoaded after every wakeup.
        boolean interrupted = false;
        while (!cacheLoaded) {
            try {
                cacheLock.wait();
            } catch (InterruptedException e) {
                Ln.e(logTag, "Thread interrupted", new Object[0]);
                // On interrupt the wait continues until the load completes; the interrupt status
                // is restored afterwards.
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Initiates a fetch only if cache is stale.
     * Guarantees single concurrent execution via CAS.
     */
    public Task2<Boolean> fetchIfStale() {
        // Only the caller that flips the flag from false to true checks staleness; on the stale
        // path this method leaves the flag set.
        if (fetchInProgress.compareAndSet(false, true)) {
            DateTime lastFetchTs = ((Storage) source.firstProvider).getDate((String) source.sixthProvider);
            // Example: a last fetch at 08:00 and now 21:00 gives 09:00, which is after 08:00, so
            // the data is stale. At exactly 20:00 the check gives 08:00, which is not after, so
            // the data is fresh.
            boolean stale = lastFetchTs == null || clock.now().minusHours(maxAgeHours).isAfter(lastFetchTs);
            if (stale) {
                Ln.d(logTag, "Starting sync");
                return fetch().continueWith(new TaskContinuation3(this, 10));
            } else {
                fetchInProgress.set(false);
                Ln.i(logTag, "No need to fetch" + sourceName + ", cache is still valid");
            }
        } else {
            Ln.v(logTag, "Skipping trigger, download in progress");
        }
        // Both skip paths return false.
        return Task2.forResult(Boolean.FALSE);
    }

    /**
     * Executes a remote config fetch if network is available.
     * Ensures only one fetch runs at a time by chaining pending tasks.
     */
    public Task2<Integer> fetch() {
        if (!networkMonitor.isOnline()) {
            Ln.v(logTag, "Skipping trigger, no network connection");
            // Offline calls return a faulted task and leave pendingFetch untouched.
            return Task2.forError(new ApiException("Cannot fetch" + sourceName + ", no network connection"));
        }

        synchronized (fetchLock) {
            if (pendingFetch != null) {
                // continueWithTask starts the new work only after the previous task ends, whether
                // it succeeded or failed.
                pendingFetch = pendingFetch.continueWithTask(new TaskContinuation(this, 13));
            } else {
                pendingFetch = doFetch();
            }
            return pendingFetch;
        }
    }

    public Task2<Integer> doFetch() {
        // Pairs with lastFetchEndMillis in getFetchTimeout.
        lastFetchStartMillis.set(System.currentTimeMillis());

        // Read cached values asynchronously
        Task2<Map<String, String>> cachedTask = cache.readCachedValues();

        // Fetch from remote
        RemoteConfigApi api = remoteApi;
        // A faulted cache read skips MultiCallback, and the fault reaches FetchCallback step 1,
        // which records the end time and rethrows.
        Task2<Map<String, String>> fetchTask = cachedTask.onSuccessTask(new MultiCallback(api, 7));

        // Store the fetched values in memory and in the file cache
        return fetchTask.continueWith(new FetchCallback(this, 1), Task2.BACKGROUND_EXECUTOR);
    }

    public void markInitialSourceFetched(boolean isInitialFetch) {
        RemoteConfigSourceTracker tracker = prefs;
        int id = sourceId;
        String label = EnumNames.toLabel(id);
        ExperimentStorage store = tracker.configSource;
        // Acts only while no flag is stored for this source's label. A true call tracks the fetch
        // and stores the flag, so later calls do nothing; a false call only tracks it and can
        // repeat.
        if (!store.storage.contains(ExperimentStorage.buildKey("InitialRcSourceFetched", label))) {
            if (isInitialFetch) {
                tracker.trackInitialFetch(id, true);
                store.setBoolean("InitialRcSourceFetched", EnumNames.toLabel(id), true);
            } else {
                tracker.trackInitialFetch(id, false);
            }
        }
    }
}
