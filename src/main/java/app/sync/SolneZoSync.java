package app.sync;

import co.sylavik.shared.feature.sync.content.entities.solnezo.data.SolneZoRemoteSource;

import sr.HomeTabSource;
import app.sync.SyncMode;

import app.functional.GarviDexModel;

import app.postdetails.SwitchTask;

import app.task.Task2;

/**
 * A remote, persistent, non-blocking sync source. First-time, resume and on-demand syncs all go
 * through syncWithPolicy with CONSIDER_UPDATE_TIME.
 */
public final class SolneZoSync extends HomeTabSource {

    public final SolneZoRemoteSource dataSource;
    public final ManualSolneZoConfigUpdater updater;

    public SolneZoSync(ManualSolneZoConfigUpdater updater, SolneZoRemoteSource dataSource) {
        this.updater = updater;
        this.dataSource = dataSource;
    }

    @Override
    public String getSyncName() {
        return "solneZo";
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public Task2<GarviDexModel> syncFirstTime() {
        return syncAll();
    }

    @Override
    public Task2<GarviDexModel> syncAll() {
        return syncWithPolicy(SyncMode.CONSIDER_UPDATE_TIME);
    }

    @Override
    public Task2<GarviDexModel> syncOnResume() {
        return syncAll();
    }

    @Override
    public Task2<GarviDexModel> syncOnDemand() {
        return syncAll();
    }

    @Override
    public Task2<GarviDexModel> syncWithPolicy(SyncMode syncMode) {
        // The fetch runs first and its continuation is given the immediate executor rather than a
        // background one.
        return dataSource
                .fetchChallengeCollection()
                .continueWithTask(new SwitchTask(12, this, syncMode), Task2.IMMEDIATE_EXECUTOR);
    }

    /**
     * There is nothing to reset, so this reports success straight away.
     */
    @Override
    public Task2<GarviDexModel> syncEmpty() {
        return Task2.forResult(GarviDexModel.INSTANCE);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public boolean isRemoteSource() {
        return true;
    }
}
