/*
 * Fetches training categories for the current language tag from the remote API. On success it
 * chains MapValuesContinuation, then SwitchTask with the sync mode on the default executor.
 */
package app.training2;

import app.clicks.MapValuesContinuation;

import app.postdetails.SwitchTask;

import app.results.SyncResult;

import app.sync.SyncMode;

import app.task.Task2;

import co.sylavik.shared.data.source.remote.RemoteSourceDependencies;

public final class TrainingCategoryFetcher {
    public final TrainingCategoryConverter mapper;
    public final RemoteSourceDependencies remoteSource;

    public TrainingCategoryFetcher(TrainingCategoryConverter mapper, RemoteSourceDependencies remoteSource) {
        this.mapper = mapper;
        this.remoteSource = remoteSource;
    }

    public final Task2<SyncResult> fetchTrainingCategories(SyncMode syncMode) {
        // A value of -1 means there is no stored update time. Otherwise the request starts one
        // unit later: a stored time of 1000 asks from 1001, so items at exactly the stored time
        // are not fetched again.
        long lastFetchedTime = this.mapper.getLastUpdateTime(syncMode);
        String locale = this.remoteSource.localeProvider.getLanguageTag();
        // Only ask for categories changed after the last stored update, if there is one
        return (lastFetchedTime != -1 ? this.remoteSource.remoteApi.getTrainingCategories(locale, lastFetchedTime + 1) : this.remoteSource.remoteApi.getTrainingCategories(locale)).onSuccess(new MapValuesContinuation(this.remoteSource, 17)).continueWith(new SwitchTask(14, this, syncMode), Task2.DEFAULT_EXECUTOR);
    }
}
