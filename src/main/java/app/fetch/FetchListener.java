/*
 * Reacts to remote config fetch results. After a successful fetch, and only while the boolean
 * preference reads false, it cancels any earlier pending request, makes a new
 * CancellationTokenSource and starts TaskRunner kind 17 with this listener.
 */
package app.fetch;

import app.android.TaskRunner;
import app.dailycheck2.OnboardingProvider;
import app.prefetch.OnboardingPrefetcher;
import remoteconfig.RemoteConfig;
import app.storage.BooleanPreference;
import app.task.Task2;

import app.task.CancellationTokenSource;

public final class FetchListener implements RemoteConfig.RemoteConfigListener {

    public final RemoteConfig fetcher;
    public final BooleanPreference config;
    public final OnboardingProvider scheduler;
    public final OnboardingPrefetcher tracker;

    public CancellationTokenSource pendingRequest;

    public FetchListener(
            RemoteConfig fetcher,
            BooleanPreference config,
            OnboardingProvider scheduler,
            OnboardingPrefetcher tracker) {
        this.fetcher = fetcher;
        this.config = config;
        this.scheduler = scheduler;
        this.tracker = tracker;
    }

    @Override
    public final void onFetch(boolean success) {
        if (!success) {
            // Early bail, no fetch success
            return;
        }
        // A true preference ends handling, so once it is set, later fetches start no work.
        if (config.getValue()) {
            // Already set, nothing to do
            return;
        }

        // The previous source is cancelled before it is replaced, so only the newest request's
        // token stays uncancelled.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        // Set before the task starts; the task is given this listener, through which the new
        // source is reachable.
        pendingRequest = new CancellationTokenSource();

        Task2.call(new TaskRunner(this, 17));
    }
}
