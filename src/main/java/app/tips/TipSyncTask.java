/*
 * Sync source for the "tip" content type. It fetches tips in the device language, only those after
 * the last update when one is known, and hands the response to the repository and then to a
 * completion step. Initial sync returns an empty task. The source reports no first or subsequent
 * sync support, is not user-specific and is always visible.
 */
package app.tips;

import app.content.sync.ContentRemoteApi;
import app.functional.GarviDexModel;
import app.dispatch6.TaskDispatcher;
import app.dispatch7.RepositoryContinuation;
import sync.HomeTabSource;
import app.sync.SyncMode;
import app.task.Task2;
import app.tips.remote.TipRepository;

public final class TipSyncTask extends HomeTabSource {
    public final TipConverter converter;
    public final TipRepository repository;
    
    public TipSyncTask(TipConverter converter, TipRepository repository) {
        this.converter = converter;
        this.repository = repository;
    }
    
    @Override
    public final String getContentId() {
        return "tip";
    }
    
    @Override
    public final int getType() {
        return 1;
    }
    
    @Override
    public final Task2<GarviDexModel> initialSync() {
        // The initial sync does no work; the returned task is empty.
        return Task2.empty();
    }
    
    @Override
    public final Task2<GarviDexModel> sync() {
        // A sync started without a mode always forces an update.
        return this.sync(SyncMode.FORCE_UPDATE);
    }
    
    @Override
    public final Task2<GarviDexModel> sync(final SyncMode syncMode) {
        // The converter returns -1 when it knows no previous update for this mode.
        final long lastUpdateTime = this.converter.getLastUpdateTime(syncMode);
        final TipRepository repository = this.repository;
        final String language = repository.languageProvider.getLanguageTag();
        // Incremental fetches start one millisecond after the last update, so the tip changed at
        // that instant is not fetched again; for example, 1000 asks from 1001. A successful
        // response goes to RepositoryContinuation, then TaskDispatcher finishes on the background
        // executor with the same sync mode.
        final ContentRemoteApi api = repository.api;
        // Only fetch tips changed after the last known update, if there is one
        return ((lastUpdateTime != -1L) ? api.getTips(language, lastUpdateTime + 1L) : api.getTips(language)).onSuccess(new RepositoryContinuation(repository, 16)).continueWith(new TaskDispatcher(16, this, syncMode), Task2.BACKGROUND_EXECUTOR);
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
    public final boolean isSubsequentSyncSupported() {
        return false;
    }
    
    @Override
    public final boolean isUserSpecific() {
        return false;
    }
}
