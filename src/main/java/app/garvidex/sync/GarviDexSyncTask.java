/*
 * Declares the coaching-series sync source. It fetches series from the remote service pair using
 * the language tag, then fetches each series' entries. Continuations are wired through numbered
 * callback objects. The series mapper's last update time picks between a full and an incremental
 * request. First and regular syncs both run with CONSIDER_UPDATE_TIME, while initialSync hands the
 * work to a deferred task.
 */
package app.garvidex.sync;

import app.camera2.DispatchingCallback;

import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexJson;

import app.dailycheck.DeferredTask;

import app.dispatch6.TaskDispatcher;

import app.mappers.EntriesMapper;

import app.sections.model.ProfileCallbacks;

import app.repository.GarviDexDao;
import app.repository.CriterionDao;

import sync.HomeTabSource;
import sync.SyncHelper;
import app.sync.SyncMode;

import app.wiring2.ServicePair;

import app.functional.GarviDexModel;

import app.task.Task2;

/**
 * Sync source for coaching series under the key "garviDex". It is incremental, supports
 * deletions but not updates, and is not a background sync.
 */
public final class GarviDexSyncTask extends HomeTabSource {
    public final GarviDexEntrySyncMapper entryMapper;
    public final CriterionDao entryStore;
    public final GarviDexSyncMapper mapper;
    /**
     * first supplies the remote series calls; second supplies the language tag sent with each
     * request.
     */
    public final ServicePair remoteSource;
    public final SyncHelper syncHelper;
    public final GarviDexDao store;

    public GarviDexSyncTask(GarviDexSyncMapper mapper, GarviDexEntrySyncMapper entryMapper, ServicePair remoteSource, SyncHelper syncHelper, GarviDexDao store, CriterionDao entryStore) {
        this.mapper = mapper;
        this.entryMapper = entryMapper;
        this.remoteSource = remoteSource;
        this.syncHelper = syncHelper;
        this.store = store;
        this.entryStore = entryStore;
    }

    @Override
    public final String getContentId() {
        return "garviDex";
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final Task2<GarviDexModel> firstSync() {
        return sync(SyncMode.CONSIDER_UPDATE_TIME);
    }

    @Override
    public final Task2<GarviDexModel> sync() {
        return sync(SyncMode.CONSIDER_UPDATE_TIME);
    }

    @Override
    public final Task2<GarviDexModel> initialSync() {
        // Wraps this source in a DeferredTask with code 12 and runs it through Task2.call instead
        // of issuing the remote request directly.
        return Task2.call(new DeferredTask(this, 12));
    }

    @Override
    public final boolean isUserSpecific() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isFirstSyncSupported() {
        return true;
    }

    @Override
    public final boolean isSubsequentSyncSupported() {
        return false;
    }

    @Override
    public final Task2<GarviDexModel> sync(SyncMode syncMode) {
        // The stored update time comes from the series mapper under the given mode; -1 signals
        // that none is known.
        long lastUpdatedAt = this.mapper.getLastUpdateTime(syncMode);
        ServicePair servicePair = this.remoteSource;
        // The language tag is read on every sync rather than cached. For an incremental request
        // one is added to the stored time, so a stored 1000 is sent as 1001.
        String requestValue = servicePair.second.getLanguageTag();
        // Without a known update time (-1) all series are requested
        return (lastUpdatedAt != -1 ? servicePair.first.getGarviDex(requestValue, lastUpdatedAt + 1) : servicePair.first.getGarviDex(requestValue)).continueWith(new ProfileCallbacks(4)).continueWithTask(new TaskDispatcher(13, this, syncMode), Task2.DEFAULT_EXECUTOR);
    }

    /**
     * Fetches one series' entries by its object id and the current language tag, maps the response
     * through EntriesMapper, then passes series, entries and sync mode to a DispatchingCallback.
     * No executor is given here, unlike the series chain in sync.
     */
    public final Task2<GarviDexModel> fetchEntries(GarviDexJson garviDexJson, SyncMode syncMode) {
        String objectId = garviDexJson.getObjectId();
        ServicePair servicePair = this.remoteSource;
        return servicePair.first.getGarviDexEntriesByGarviDex(servicePair.second.getLanguageTag(), objectId).continueWith(new EntriesMapper(5)).continueWith(new DispatchingCallback(14, this, garviDexJson, syncMode));
    }
}
