/*
 * Sync source for text-to-speech content under the id "tts", marked user-specific and not visible,
 * with both first and subsequent sync reported as unsupported. sync asks the mapper for the last
 * update time for the given mode. It then fetches entries in the user's language from the remote
 * API, either all of them or only newer ones, and passes the result through two success steps.
 */
package sync.tts;

import app.dailycheck.DeferredTask;

import app.content.sync.ContentRemoteApi;

import app.android.ResultHandler;

import sync.HomeTabSource;
import app.sync.SyncMode;

import app.dispatch6.StepDispatcher;

import app.functional.GarviDexModel;

import app.task.Task2;

import app.tts.remote.TtsRemoteSource;

import app.repository.TtsAssetRepository;

public final class TtsSyncSource extends HomeTabSource {
    /**
     * lastSyncTimes supplies the last update times; ttsRepository supplies the language provider
     * and the API used by sync.
     */
    public final TtsEntityMapper lastSyncTimes;
    public final TtsRemoteSource ttsRepository;
    public final TtsAssetRepository syncScheduler;

    public TtsSyncSource(TtsEntityMapper lastSyncTimes, TtsRemoteSource ttsRepository, TtsAssetRepository syncScheduler) {
        this.lastSyncTimes = lastSyncTimes;
        this.ttsRepository = ttsRepository;
        this.syncScheduler = syncScheduler;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final String getContentId() {
        return "tts";
    }

    @Override
    public final boolean isUserSpecific() {
        return true;
    }

    @Override
    public final boolean isFirstSyncSupported() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean isSubsequentSyncSupported() {
        return false;
    }

    @Override
    public final Task2<GarviDexModel> initialSync() {
        return Task2.callInBackground(new DeferredTask(this, 14));
    }

    @Override
    public final Task2<GarviDexModel> sync() {
        return sync(SyncMode.CONSIDER_UPDATE_TIME);
    }

    @Override
    public final Task2<GarviDexModel> sync(SyncMode syncMode) {
        // When a previous sync exists, the value sent is one past the last stored time: a last
        // time of 1000 is sent as 1001. The language tag is read at call time, so each sync uses
        // the language current then.
        final long lastSinceId = lastSyncTimes.getLastUpdateTime(syncMode);
        final String language = ttsRepository.languageProvider.getLanguageTag();
        final ContentRemoteApi api = ttsRepository.api;
        // -1 means nothing was synced yet, so everything is fetched
        return (lastSinceId != -1L ? api.getTts(language, lastSinceId + 1L) : api.getTts(language))
                .onSuccess(new ResultHandler(6)).onSuccess(new StepDispatcher(13, this, syncMode), Task2.DEFAULT_EXECUTOR);
    }
}
