/*
 * Syncs background music content as one HomeTabSource. sync reads the last update time from the
 * mapper, fetches either the changes after it or the full list, then chains ProfileTask kind 1 and
 * TaskDispatcher kind 12 with the sync mode. sync() with no mode uses FORCE_UPDATE, and
 * initialSync hands off to DispatchCallable kind 13. The flags report it as visible, not user
 * specific, and supporting neither first nor subsequent sync.
 */
package app.music.sync;

import app.content.sync.ContentRemoteApi;
import app.dispatch6.TaskDispatcher;
import app.factories2.DispatchCallable;
import app.functional.GarviDexModel;
import app.repository.DailyCoachingDao;
import app.sections.model.ProfileTask;
import app.synccontext.SyncContext;
import sync.HomeTabSource;
import app.sync.SyncMode;
import app.task.Task2;

public final class BackgroundMusicSynchronizer extends HomeTabSource {

    public final SyncContext source;
    public final BackgroundMusicMapper mapper;
    public final DailyCoachingDao timeSource;

    public BackgroundMusicSynchronizer(
            SyncContext source,
            BackgroundMusicMapper mapper,
            DailyCoachingDao timeSource) {
        this.source = source;
        this.mapper = mapper;
        this.timeSource = timeSource;
    }

    @Override
    public final Task2<GarviDexModel> initialSync() {
        return Task2.call(new DispatchCallable(this, 13));
    }

    @Override
    public final Task2<GarviDexModel> sync() {
        return sync(SyncMode.FORCE_UPDATE);
    }

    @Override
    public final Task2<GarviDexModel> sync(SyncMode syncMode) {
        // A value of -1 means no stored update time, so the full list is requested; otherwise the
        // request starts one past it, e.g. a last time of 1000 asks from 1001, so the stored
        // version is not fetched again.
        final long lastVersion = mapper.getLastUpdateTime(syncMode);
        final SyncContext ctx = source;
        final String userId = ctx.session.getUserId();
        final ContentRemoteApi contentApi = ctx.remoteApi;

        return (lastVersion != -1L
                        ? contentApi.getBackgroundMusic(userId, lastVersion + 1L)
                        : contentApi.getBackgroundMusic(userId))
                .continueWith(new ProfileTask(ctx, 1))
                .continueWith(new TaskDispatcher(12, this, syncMode), Task2.DEFAULT_EXECUTOR);
    }

    @Override
    public final String getContentId() {
        // This id is what SyncAllContentUseCase logs when it starts this synchronizer.
        return "backgroundMusic";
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
    public final boolean isUserSpecific() {
        return false;
    }

    @Override
    public final boolean isFirstSyncSupported() {
        return false;
    }

    @Override
    public final boolean isSubsequentSyncSupported() {
        return false;
    }
}
