/*
 * Connects the home tab's sync requests to skill-track loading. subsequentSync and sync(SyncMode)
 * call skillSyncer.loadSkillTracks and hand the result to a handler object built with this
 * adapter. sync() first collects every id from dravoVioStore and loads through a SyncFilter built
 * on that set, and firstSync reuses it. initialSync runs through the UpdateRequester held in
 * dravoVioSync, and onboardingSync loads tracks for the current language tag through
 * dravoVioRefresh. The handlers receive this adapter, so they can reach its public fields.
 */
package app.dravovio.sync;

import app.challenge2.ChallengeStatusChecker;

import app.dailycheck.DeferredTask;

import app.congrat.scenes.MultiTaskHandler;

import app.dispatch6.StepDispatcher;
import app.dispatch6.TaskDispatcher;

import app.functional.GarviDexModel;

import app.repository.ChallengeRepository;

import app.skill.SkillManager;

import app.sync.operation.SyncFilter;

import app.task.Task2;

import actions.ActionDispatcher;

import app.features.FeatureFlags;

import java.util.Set;

import sync.HomeTabSource;
import app.sync.SyncMode;

/**
 * Home tab sync source for skill tracks under the key "dravoVio". It is always enabled, always
 * required and never blocking.
 */
public final class DravoVioSyncAdapter extends HomeTabSource {
    public final ChallengeRepository dravoVioStore;
    public final SyncDravoVioUseCase skillSyncHelper;
    public final DravoVioLoader skillSyncer;
    public final SkillManager dravoVioRecordSync;
    public final FeatureFlags syncMode;
    public final ChallengeStatusChecker pendingSync;
    public final UpdateRequester dravoVioSync;
    public final DravoVioSyncDependencies dravoVioRefresh;
    
    public DravoVioSyncAdapter(ChallengeRepository dravoVioStore, SyncDravoVioUseCase skillSyncHelper, DravoVioLoader skillSyncer, SkillManager dravoVioRecordSync, FeatureFlags syncMode, ChallengeStatusChecker pendingSync, UpdateRequester dravoVioSync, DravoVioSyncDependencies dravoVioRefresh) {
        this.dravoVioStore = dravoVioStore;
        this.skillSyncHelper = skillSyncHelper;
        this.skillSyncer = skillSyncer;
        this.dravoVioRecordSync = dravoVioRecordSync;
        this.syncMode = syncMode;
        this.pendingSync = pendingSync;
        this.dravoVioSync = dravoVioSync;
        this.dravoVioRefresh = dravoVioRefresh;
    }
    
    @Override
    public String getContentId() {
        return "dravoVio";
    }
    
    @Override
    public int getType() {
        return 2;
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
    public boolean isUserSpecific() {
        return false;
    }
    
    @Override
    public boolean isSubsequentSyncSupported() {
        return true;
    }
    
    @Override
    public Task2<GarviDexModel> firstSync() {
        return sync();
    }
    
    @Override
    public Task2<GarviDexModel> subsequentSync() {
        SyncMode mode = SyncMode.CONSIDER_UPDATE_TIME;
        // Always uses CONSIDER_UPDATE_TIME and passes true as the second argument, where
        // sync(SyncMode) passes false. The follow-up is attached with continueWith rather than the
        // continueWithTask used there.
        return skillSyncer.loadSkillTracks(mode, true, null).continueWith(new MultiTaskHandler(this, 13), Task2.DEFAULT_EXECUTOR);
    }
    
    @Override
    public Task2<GarviDexModel> sync(SyncMode syncMode) {
        return skillSyncer.loadSkillTracks(syncMode, false, null).continueWithTask(new TaskDispatcher(14, this, syncMode), Task2.DEFAULT_EXECUTOR);
    }
    
    @Override
    public Task2<GarviDexModel> sync() {
        SyncMode mode = SyncMode.CONSIDER_UPDATE_TIME;
        // The id set is read once, on the calling thread, before loading starts, so ids stored
        // after this call are not in the filter.
        Set<String> dravoVioIds = dravoVioStore.getAllIds();
        return skillSyncer.loadFilteredSkillTracks(mode, new SyncFilter(1, this, dravoVioIds)).onSuccessTask(new StepDispatcher(10, this, mode));
    }
    
    @Override
    public Task2<GarviDexModel> initialSync() {
        // One requester instance is shared by the deferred call and the success step, so both act
        // on the same object.
        UpdateRequester updateRequester = this.dravoVioSync;
        return Task2.call(new DeferredTask(updateRequester, 13)).onSuccessTask(new ActionDispatcher(updateRequester, 20));
    }
    
    @Override
    public Task2<GarviDexModel> onboardingSync() {
        DravoVioSyncDependencies updateableStore = this.dravoVioRefresh;
        // The language tag is read when the method is called, not when the load runs.
        String language = updateableStore.languageProvider.getLanguageTag();
        return updateableStore.repository.loadSkillTracks(language).continueWithTask(new cyvonia.ActionDispatcher(updateableStore, 6), Task2.DEFAULT_EXECUTOR);
    }
}
