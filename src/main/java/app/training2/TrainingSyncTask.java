/*
 * Home-tab sync source for training content, identified as "training" with type 2, that syncs
 * training categories through the fetcher and marks offline-available trainings as downloaded. The
 * default sync uses CONSIDER_UPDATE_TIME, and the variant that takes a mode chains StepDispatcher
 * after the fetch. The initial sync runs MultiTask, then ActionDispatcher. It reports itself
 * visible and not user-specific, with first and subsequent sync unsupported.
 */
package app.training2;

import actions.ActionDispatcher;

import app.auth.TokenContinuation;

import app.dispatch6.StepDispatcher;

import app.repository.TrainingRepository;

import app.repository.TrainingStepRepository;

import app.results.SyncResult;

import sync.HomeTabSource;

import sync.SyncHelper;

import app.sync.SyncMode;

import app.task.Task2;

import app.work.tasks.MultiTask;

import co.sylavik.shared.data.Training;

import co.sylavik.shared.data.enums.DownloadState;

public final class TrainingSyncTask extends HomeTabSource {
    public final TrainingCategoryFetcher fetcher;
    public final TrainingRepository downloadManager;
    public final TrainingStepRepository trainingRepository;
    public final SyncHelper syncCallback;

    public TrainingSyncTask(TrainingCategoryFetcher trainingCategoryFetcher, TrainingRepository trainingManager,
                            TrainingStepRepository trainingRepository, SyncHelper syncCallback) {
        super();
        this.fetcher = trainingCategoryFetcher;
        this.downloadManager = trainingManager;
        this.trainingRepository = trainingRepository;
        this.syncCallback = syncCallback;
    }

    @Override
    public final String getContentId() {
        return "training";
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final Task2<SyncResult> sync() {
        return syncTrainingCategories(SyncMode.CONSIDER_UPDATE_TIME).toSyncResult();
    }

    @Override
    public final Task2<SyncResult> sync(SyncMode syncMode) {
        return this.fetcher.fetchTrainingCategories(syncMode).onSuccessTask(new StepDispatcher(12, this, syncMode)).toSyncResult();
    }

    @Override
    public final Task2<SyncResult> initialSync() {
        return Task2.call(new MultiTask(this, 15)).onSuccessTask(new ActionDispatcher(this, 22));
    }

    @Override
    public final boolean isFirstSyncSupported() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isUserSpecific() {
        return false;
    }

    @Override
    public final boolean isSubsequentSyncSupported() {
        return false;
    }

    public final void markDownloaded(Training training) {
        // Only a training still in state NONE and flagged available offline is switched to
        // DOWNLOADED and saved. The offline flag is unboxed, so a null value there throws
        // NullPointerException.
        if (training.getDownloadState() == DownloadState.NONE && training.get(Training.isAvailableOffline).booleanValue()) {
            DownloadState downloadState = DownloadState.DOWNLOADED;
            String name = downloadState == null ? null : downloadState.name();
            training.set(Training.downloadState, name);
            this.downloadManager.database.save(training, 0);
        }
    }

    public final Task2<Void> syncTrainingCategories(SyncMode syncMode) {
        // Only FORCE_UPDATE sets forceUpdate, which is handed to both follow-up steps; every other
        // mode passes false.
        boolean forceUpdate = syncMode == SyncMode.FORCE_UPDATE;
        // The second step is app.repository.TrainingSyncTask, written fully qualified because it
        // shares this class's simple name. Both steps run on Task2.DEFAULT_EXECUTOR in the order
        // chained.
        return this.fetcher.fetchTrainingCategories(syncMode).continueWithTask(new TokenContinuation(3, this, forceUpdate), Task2.DEFAULT_EXECUTOR).continueWithTask(new app.repository.TrainingSyncTask(3, this, forceUpdate), Task2.DEFAULT_EXECUTOR);
    }
}
