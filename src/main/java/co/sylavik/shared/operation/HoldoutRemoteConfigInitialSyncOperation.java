/*
 * Runs the initial holdout remote config sync. call() first sets up the DualSourceRouter from the
 * lazy cache with its current isPrimaryActive() value. It then fetches the holdout remote config
 * and chains onRefreshCompleted with continueWith, which records an analytics event and rethrows a
 * fetch error. Only ApiException is treated as re-runnable, and all instances are equal.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.analytics.AnalyticsEvent;

import app.analytics.AnalyticsTracker;

import app.task.Task;
import app.task.Task2;

import app.dispatch3.DualSourceRouter;

import remoteconfig.AppComponent;

public class HoldoutRemoteConfigInitialSyncOperation extends Operation {
    public static final java.lang.String TAG = "HoldoutRemoteConfigInitialSyncOperation";

    private transient AppComponent remoteConfigProvider;
    private transient AnalyticsTracker analytics;

    @Override
    public void call() throws Exception {
        DualSourceRouter ruleEngineCache = remoteConfigProvider.ruleEngineCacheLazy.get();
        ruleEngineCache.setup(ruleEngineCache.isPrimaryActive());

        Task2<Void> refreshTask = remoteConfigProvider.holdoutRemoteConfigLazy.get()
                .fetch()
                .continueWith(this::onRefreshCompleted);

        CollectionUtils.awaitResult(refreshTask);
    }

    public Void onRefreshCompleted(Task<Void> task) throws Exception {
        // The event is tracked before the error check, so failed fetches are counted as well as
        // successful ones.
        trackEvent(task);

        if (task.isFaulted()) {
            // The fetch error is rethrown after tracking so that the continuation does not swallow
            // it.
            throw task.getError();
        }

        return null;
    }

    private void trackEvent(Task<Void> task) {
        // The Duration parameter holds getLastFetchTime() from the holdout config, and Type is set
        // to Fail or Success from the task's fault state.
        AnalyticsEvent.EventParams duration = new AnalyticsEvent.EventParams("Duration", remoteConfigProvider.holdoutRemoteConfigLazy.get().getLastFetchTime());
        if(task.isFaulted()) {
            Ln.w(TAG, "Holdout Remote Config failed to refresh", task.getError());
            duration.put("Type", "Fail");
        } else {
            Ln.i(TAG, "Holdout Remote Config refreshed");
            duration.put("Type", "Success");
        }

        analytics.trackEventWithProperties("Onboarding Holdout RC Sync Completed", duration);
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof HoldoutRemoteConfigInitialSyncOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void setAnalytics(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public void setRemoteConfigProvider(AppComponent remoteConfigProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
    }
}
