/*
 * Home tab content source for the habit completion lottie, visible, not user-specific and
 * supporting only the first sync. Every sync entry point except initialSync ends in fetchLottie,
 * which asks the mapper for the last update time, takes the store lock and requests a version from
 * the remote API, then chains the store continuation and a dispatching callback that receives the
 * sync mode.
 */
package quametro;

import app.async.TaskContinuation2;
import app.dispatch6.DispatchingCallback;
import app.functional.GarviDexModel;
import app.repository.RecordDao;
import app.task.Task2;
import app.work.tasks.MultiTask;

import store.QuameTroStore;

import sync.HomeTabSource;
import app.sync.SyncMode;

public final class HabitCompletionLottieProvider extends HomeTabSource {

    public final QuameTroStore quameTroStore;
    public final HabitCompletionLottieMapper lottieMapper;
    public final RecordDao userStorage;

    public HabitCompletionLottieProvider(QuameTroStore quameTroStore, HabitCompletionLottieMapper lottieMapper, RecordDao userStorage) {
        this.quameTroStore = quameTroStore;
        this.lottieMapper = lottieMapper;
        this.userStorage = userStorage;
    }

    @Override
    public final String getContentId() {
        return "habitCompletionLottie";
    }

    @Override
    public final int getType() {
        return 3;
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
    public final boolean isUserSpecific() {
        return false;
    }

    @Override
    public final Task2<GarviDexModel> sync() {
        return fetchLottie(SyncMode.FORCE_UPDATE);
    }

    @Override
    public final Task2<GarviDexModel> firstSync() {
        return fetchLottie(SyncMode.FORCE_UPDATE);
    }

    @Override
    public final Task2<GarviDexModel> sync(SyncMode syncMode) {
        return fetchLottie(syncMode);
    }

    @Override
    public final Task2<GarviDexModel> initialSync() {
        return Task2.callInBackground(new MultiTask(this, 14));
    }

    @Override
    public final Task2<GarviDexModel> subsequentSync() {
        // Stores null under the lastHabitCompletionLottiePlayed key before the forced fetch
        // starts.
        userStorage.store.store.putString("lastHabitCompletionLottiePlayed", null);
        return fetchLottie(SyncMode.FORCE_UPDATE);
    }

    public final Task2<GarviDexModel> fetchLottie(SyncMode syncMode) {
        // A last update time of -1 selects getSyncVersion; any other value selects
        // getContentVersion.
        long lastSync = lottieMapper.getLastUpdateTime(syncMode);

        // The store lock is acquired synchronously here, before any remote request is issued.
        quameTroStore.lock.acquire();
        return (lastSync != -1 ? quameTroStore.remoteApi.getContentVersion() : quameTroStore.remoteApi.getSyncVersion())
                .onSuccessTask(new TaskContinuation2(quameTroStore, 15))
                .onSuccess(new DispatchingCallback(15, this, syncMode), Task2.DEFAULT_EXECUTOR);
    }
}
