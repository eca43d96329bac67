package app.dispatch3;

import app.async.TaskContinuation3;
import app.clicks.TaskContinuation;
import app.remoteconfig.BaseConfigSource;
import app.operation.ActivateContinuation;
import remoteconfig.RemoteConfig;
import app.task.Task2;

import holdout.HoldoutData;
import holdout.HoldoutManager;

import java.util.ArrayList;
import java.util.Set;

/**
 * A remote config that delegates to one of two remote configs, chosen from the cached holdout state.
 */
public final class DualSourceRouter extends BaseConfigSource {

    public final RemoteConfig primary;
    public final RemoteConfig secondary;
    public final HoldoutManager stateProvider;
    /**
     * Listeners are remembered so setup can move them when the active config changes. Every access
     * synchronizes on this list.
     */
    public final ArrayList<RemoteConfig.RemoteConfigListener> listeners = new ArrayList<>();

    /**
     * Task waiting for the holdout state.
     */
    public Task2<HoldoutData> pendingLoad;

    public DualSourceRouter(final RemoteConfig primary, final RemoteConfig secondary, HoldoutManager stateProvider) {
        this.primary = primary;
        this.secondary = secondary;
        this.stateProvider = stateProvider;
    }

    @Override
    public void addListener(RemoteConfig.RemoteConfigListener listener) {
        //Remember the listener
        synchronized (listeners) {
            listeners.add(listener);
        }
        //Register on current source
        if (isPrimaryActive()) {
            primary.addListener(listener);
        } else {
            secondary.addListener(listener);
        }
    }

    @Override
    public void removeListener(RemoteConfig.RemoteConfigListener listener) {
        // Forget
        synchronized (listeners) {
            listeners.remove(listener);
        }
        //Unregister
        if (isPrimaryActive()) {
            primary.removeListener(listener);
        } else {
            secondary.removeListener(listener);
        }
    }

    @Override
    public long getLastFetchTime() {
        if (isPrimaryActive()) {
            return primary.getLastFetchTime();
        } else {
            return secondary.getLastFetchTime();
        }
    }

    @Override
    public String getString(String key) {
        if (isPrimaryActive()) {
            return primary.getString(key);
        } else {
            return secondary.getString(key);
        }
    }

    @Override
    public Set<String> getKeysByPrefix(String prefix) {
        if (isPrimaryActive()) {
            return primary.getKeysByPrefix(prefix);
        } else {
            return secondary.getKeysByPrefix(prefix);
        }
    }

    @Override
    public long getFetchTimeout() {
        if (isPrimaryActive()) {
            return primary.getFetchTimeout();
        } else {
            return secondary.getFetchTimeout();
        }
    }

    @Override
    public boolean isEnabled(String key) {
        if (isPrimaryActive()) {
            return primary.isEnabled(key);
        } else {
            return secondary.isEnabled(key);
        }
    }

    @Override
    public final Task2<Void> fetch() {
        // fetch, fetchAndActivate and activate all wait for the holdout load first. Their
        // continuations therefore run after any listener move.
        return fetchCurrent().continueWithTask(new TaskContinuation(this, 13));
    }

    @Override
    public Task2<Void> fetchAndActivate() {
        return fetchCurrent().continueWithTask(new ActivateContinuation(this, 15));
    }

    @Override
    public Task2<Void> activate() {
        return fetchCurrent().continueWithTask(new TaskContinuation3(this, 11));
    }


    /**
     * Returns the running holdout load, or starts a new one. Once loaded, listeners are moved
     * to the other config if the active config changed.
     *
     * @return the task loading the holdout state.
     */
    public final synchronized Task2<HoldoutData> fetchCurrent() {
        // A new load starts only when none is pending, so concurrent callers share one task. The
        // method is synchronized, so two callers cannot both start one.
        if (pendingLoad == null || pendingLoad.isCompleted() || pendingLoad.isFaulted() || pendingLoad.isCancelled()) {
            // Captured before the fetch so the success callback can tell whether the fetch changed
            // the variant.
            boolean userInOldExperiment = isPrimaryActive();

            //Boot fetching, sync source if the user falls from one experiment to the other
            pendingLoad = stateProvider.fetchHoldout()
                    .onSuccess(new ActionCallback(0, this, userInOldExperiment));
        }

        return pendingLoad;
    }

    /**
     * Moves the remembered listeners to the config that is now active.
     */
    public final void setup(boolean primaryActive) {
        // The list lock is held for the whole move, so add and remove cannot change the list
        // mid-iteration.
        synchronized (listeners) {
            for (final RemoteConfig.RemoteConfigListener listener : listeners) {
                if (primaryActive) {
                    secondary.removeListener(listener);
                    primary.addListener(listener);
                } else {
                    primary.removeListener(listener);
                    secondary.addListener(listener);
                }
            }
        }
    }

    /**
     * @return whether the cached holdout variant selects the primary remoteConfig
     */
    public final boolean isPrimaryActive() {
        // The cached holdout is read on every call, so each getter follows the latest cached
        // variant. Only variant 2 selects primary.
        return stateProvider.loadCachedHoldout().state == 2;


    }
}
