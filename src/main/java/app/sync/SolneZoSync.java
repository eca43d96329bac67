/*
 * Home-tab sync source that fetches the challenge collection from the remote source. It hands the
 * result, this source and the sync mode to a SwitchTask continuation on Task2.DEFAULT_EXECUTOR.
 * The no-argument sync and the first, subsequent and onboarding syncs all run sync with
 * CONSIDER_UPDATE_TIME, while initialSync completes at once without fetching.
 */
package app.sync;

import co.sylavik.shared.feature.sync.content.entities.solnezo.data.SolneZoRemoteSource;

import sync.HomeTabSource;
import app.sync.SyncMode;

import app.functional.GarviDexModel;

import app.postdetails.SwitchTask;

import app.task.Task2;

public final class SolneZoSync extends HomeTabSource {

    public final SolneZoRemoteSource dataSource;
    public final ManualSolneZoConfigUpdater updater;

    public SolneZoSync(ManualSolneZoConfigUpdater updater, SolneZoRemoteSource dataSource) {
        this.updater = updater;
        this.dataSource = dataSource;
    }

    @Override
    public String getContentId() {
        return "solneZo";
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Task2<GarviDexModel> firstSync() {
        return sync();
    }

    @Override
    public Task2<GarviDexModel> sync() {
        return sync(SyncMode.CONSIDER_UPDATE_TIME);
    }

    @Override
    public Task2<GarviDexModel> subsequentSync() {
        return sync();
    }

    @Override
    public Task2<GarviDexModel> onboardingSync() {
        return sync();
    }

    @Override
    public Task2<GarviDexModel> sync(SyncMode syncMode) {
        return dataSource
                .fetchChallengeCollection()
                .continueWith(new SwitchTask(12, this, syncMode), Task2.DEFAULT_EXECUTOR);
    }

    @Override
    public Task2<GarviDexModel> initialSync() {
        // Completes immediately with GarviDexModel.INSTANCE, so no data is loaded at this stage.
        return Task2.forResult(GarviDexModel.INSTANCE);
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isFirstSyncSupported() {
        return true;
    }

    @Override
    public boolean isSubsequentSyncSupported() {
        // Reported as unsupported, although subsequentSync itself still runs a full sync when
        // called.
        return false;
    }

    @Override
    public boolean isUserSpecific() {
        return true;
    }
}
