/*
 * Exposes one RemoteConfigManager2 as a BaseConfigSource. Value reads use the manager's in-memory
 * map under its cacheLock and wait for the initial cache load. The fetch methods chain
 * continuations onto the manager's tasks. handleFetchTask records each outcome in fetchResult, and
 * dispatchFetchResult reports it to listeners; resultLock and the listener list each guard their
 * own state.
 */
package app.remoteconfig2;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsTracker;

import app.android.TaskContinuation;

import app.async.TaskContinuation2;

import app.callbacks3.IntHelper;

import app.camera.CallbackDispatcher;
import app.camera.ResultNames;

import app.purchase.KeyMatchPredicate;

import app.remoteconfig.BaseConfigSource;

import app.storage.Storage;

import app.task.Task2;

import app.decoration.MixedActionDispatcher;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.Lazy;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import remoteconfig.RemoteConfig;

public final class ConfigSourceImpl extends BaseConfigSource {
    public final RemoteConfigManager2 manager;
    public final String logTag;
    public final Lazy<AnalyticsTracker> identityProvider;

    @Override
    public long getFetchTimeout() {
        RemoteConfigManager2 m = manager;
        // Truncates end minus start to whole seconds. For example, start 10000 and end 12900 give
        // 2900 ms, which is 2 seconds; before any fetch both are 0.
        return TimeUnit.MILLISECONDS.toSeconds(m.lastFetchEndMillis.get() - m.lastFetchStartMillis.get());
    }

    public final Object resultLock = new Object();
    public int fetchResult = 1; // 1=no fetch, 2=success, 3=fail
    public final ArrayList listeners = new ArrayList();

    public ConfigSourceImpl(RemoteConfigManager2 manager, Lazy<AnalyticsTracker> idProvider, String tag) {
        this.manager = manager;
        this.identityProvider = idProvider;
        this.logTag = tag;
    }

    @Override
    public long getLastFetchTime() {
        ConfigProviderFactory prov = manager.source;
        // Reads the date stored in the first provider under the sixth provider's key, the same
        // timestamp that fetchIfStale checks for staleness; a missing date gives 0.
        org.joda.time.DateTime lastFetch = ((Storage) prov.firstProvider).getDate((String) prov.sixthProvider);
        return lastFetch == null ? 0L : lastFetch.getMillis();
    }

    @Override
    public void addListener(RemoteConfig.RemoteConfigListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public Task2<Void> fetch() {
        // Goes through fetchIfStale, so no fetch starts while the stored fetch time is under 12
        // hours old or while another fetch is running.
        return manager.fetchIfStale().continueWith(new TaskContinuation(this, 14));
    }

    @Override
    public void removeListener(RemoteConfig.RemoteConfigListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public String getString(String key) {
        RemoteConfigManager2 m = manager;
        synchronized (m.cacheLock) {
            m.awaitCacheLoad();
            return m.cachedValues.get(key);
        }
    }

    @Override
    public Task2<Void> activate() {
        // Calls the manager's fetch directly, skipping both the staleness check and the
        // fetchInProgress flag; MixedActionDispatcher runs only on success, TaskContinuation2
        // either way.
        return manager.fetch()
                .onSuccess(new MixedActionDispatcher(15))
                .continueWith(new TaskContinuation2(this, 7));
    }

    @Override
    public Set<String> getKeysByPrefix(String prefix) {
        RemoteConfigManager2 m = manager;
        synchronized (m.cacheLock) {
            m.awaitCacheLoad();
            // Collects into a new set, so the result does not follow later replacements of the
            // manager's map.
            return (Set<String>) m.cachedValues.keySet().stream()
                    .filter(new KeyMatchPredicate(prefix, 1))
                    .collect(Collectors.toSet());
        }
    }

    @Override
    public Task2<Void> fetchAndActivate() {
        return manager.fetchIfStale().onSuccess(new CallbackDispatcher(23));
    }

    @Override
    public boolean isEnabled(String key) {
        // getString gives null for a missing key, and that null reaches b2_2.t0 unchanged.
        return b2_2.t0(getString(key));
    }

    @Override
    public boolean hasKey(String key) {
        RemoteConfigManager2 m = manager;
        synchronized (m.cacheLock) {
            m.awaitCacheLoad();
            return m.cachedValues.containsKey(key);
        }
    }

    public void notifyListeners(boolean success) {
        ArrayList copy;
        synchronized (listeners) {
            // The lock is released before the callbacks run, so listeners added or removed during
            // onFetch do not affect this round.
            copy = new ArrayList(listeners);
        }

        // identify runs before any listener and outside the try, so an exception from it stops
        // notification. An exception from one listener is only logged, and the next listener still
        // runs.
        identityProvider.get().identify();

        for (Object o : copy) {
            RemoteConfig.RemoteConfigListener listener = (RemoteConfig.RemoteConfigListener) o;
            try {
                listener.onFetch(success);
            } catch (Exception e) {
                Ln.e(logTag, "Calling onFetch failed for listener %s", new Object[]{listener});
            }
        }
    }

    public void dispatchFetchResult() {
        synchronized (resultLock) {
            // Ordinal 0 returns without notifying, 1 notifies true, 2 notifies false, and any
            // other ordinal throws; listeners run while resultLock is held.
            switch (IntHelper.ordinalOf(fetchResult)) {
                case 0:
                    return; // no fetch
                case 1:
                    notifyListeners(true);
                    break;
                case 2:
                    notifyListeners(false);
                    break;
                default:
                    throw new IllegalStateException("Unhandled FetchResult value=".concat(ResultNames.nameOf(fetchResult)));
            }
        }
    }

    public void handleFetchTask(Task2 task) throws Exception {
        // The failure is recorded and dispatched first, then rethrown so the caller's continuation
        // also faults.
        if (task.isFaulted()) {
            synchronized (resultLock) {
                fetchResult = 3;
            }
            dispatchFetchResult();
            throw task.getError();
        }

        // A false result leaves fetchResult unchanged and notifies nobody.
        if ((Boolean) task.getResult()) {
            synchronized (resultLock) {
                fetchResult = 2;
            }
            dispatchFetchResult();
        }
    }
}
