/*
 * Fetches or activates remote config for onboarding and records when each one finished. Each
 * instance owns one SyncTimer and one FetchTimestamps, created with the object and shared by all
 * calls, so a later call overwrites an earlier stamp. The RemoteConfig is looked up through the
 * component's holder on every call rather than kept here.
 */
package onboarding3;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.OperationScheduler;

import app.clicks.TaskContinuation;
import app.dailycheck2.OnboardingProvider;
import app.functional.GarviDexModel;
import app.task.Task2;
import app.tracking.EventTracker;

import holdout.HoldoutManager;

import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;

import remoteconfig.AppComponent;
import remoteconfig.RemoteConfig;

public final class RemoteConfigDownloader {
    public final OnboardingProvider remoteConfigStore;
    public final HoldoutManager fetchClient;
    public final OperationScheduler operationRunner;
    public final AppComponent threads;
    public final EventTracker analytics;
    public final SyncTimer syncTimer = new SyncTimer();
    public final FetchTimestamps fetchTimestamps = new FetchTimestamps();

    public RemoteConfigDownloader(OnboardingProvider remoteConfigStore, HoldoutManager fetchClient, OperationScheduler operationRunner, AppComponent threads, EventTracker analytics) {
        this.remoteConfigStore = remoteConfigStore;
        this.fetchClient = fetchClient;
        this.operationRunner = operationRunner;
        this.threads = threads;
        this.analytics = analytics;
    }


    /**
     * With z true the method fetches and stamps remote; with z false it activates and stamps
     * local. The stamp is set in the onSuccess step after TaskContinuation(this, 29), and that
     * step returns the task's result unchanged.
     */
    public final Task2<GarviDexModel> fetchRemoteConfig(boolean z) {
        Ln.i("OnboardingRemoteConfigDownloader", "performRemoteConfigFetch()", new Object[0]);
        // The timer is started on every call, before the config lookup.
        syncTimer.start();
        RemoteConfig remoteConfig = this.threads.remoteConfigHolder.get();
        // A successful fetch is stamped as remote, a successful activation as local.
        AtomicReference<DateTime> stamp = z ? fetchTimestamps.remote : fetchTimestamps.local;
        return (z ? remoteConfig.fetch() : remoteConfig.activate()).continueWith(new TaskContinuation(this, 29))
                .onSuccess(task -> {
                    stamp.set(DateTime.now());
                    return task.getResult();
                }).toTask();
    }
    
}
