/*
 * Refreshes the secondary remote config by fetching through remoteConfigProvider's holder, and
 * blocks until the fetch and its continuation finish. The continuation, awaitRefresh, first
 * reports the outcome through trackEvent, which logs and sends an analytics event marked Success
 * or Fail. It then rethrows any fetch error so that the operation itself fails. Both transient
 * collaborators must be set before call().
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

import remoteconfig.AppComponent;

/**
 * Operation to sync the secondary remote config earlier.
 */
public class SecondaryRemoteConfigEarlierSyncOperation extends Operation {
    public static final String TAG = "SecondaryRemoteConfigEarlierSyncOperation";

    private transient AnalyticsTracker analytics;
    private transient AppComponent remoteConfigProvider;

    @Override
    public void call() throws Exception {
        Task2<Void> task =
            remoteConfigProvider
                .remoteConfigHolder
                .get()
                .fetch()
                .continueWith(
                    // tracks the result and rethrows a failure, so that CollectionUtils.awaitResult fails as well
                    this::awaitRefresh
                );
        CollectionUtils.awaitResult(task);
    }

    /**
     * Tracking comes before the throw so that failed fetches are reported too. The method returns
     * null because the continuation's result type is Void.
     */
    public Void awaitRefresh(Task<Void> task) throws Exception {
        trackEvent(task);
        if (task.isFaulted()) {
            throw task.getError();
        }
        return null;
    }

    private void trackEvent(Task<Void> task) {
        // The event always carries the holder's last fetch time under "Duration"; the "Type" key
        // is then added according to the outcome.
        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams(
            "Duration",
            remoteConfigProvider.remoteConfigHolder.get().getLastFetchTime()
        );

        if (task.isFaulted()) {
            Ln.w(TAG, "Secondary Remote Config failed to refresh", task.getError());
            params.put("Type", "Fail");
        } else {
            Ln.i(TAG, "Secondary Remote Config refreshed");
            params.put("Type", "Success");
        }
        analytics.trackEventWithProperties("Onboarding Secondary RC Sync Completed", params);
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only ApiException asks for a rerun; other errors rethrown from the fetch end the
        // operation.
        return throwable instanceof ApiException;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    public void setAnalytics(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public void setRemoteConfigProvider(AppComponent remoteConfigProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Every instance equals every other and all hash to 0, so equality-based collections keep
        // at most one of these operations.
        return o instanceof SecondaryRemoteConfigEarlierSyncOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
