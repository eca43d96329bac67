/*
 * Sync source for ringtone content. sync reads the converter's last update time for the mode and
 * asks the remote API for ringtones. It then chains two success continuations, and the second runs
 * on the background executor with this fetcher and the mode. The no-argument sync and initialSync
 * both use SyncMode.FORCE_UPDATE. The source reports content id "ringtone" and type 1, is visible,
 * and is not user specific. It reports support for neither first nor subsequent sync.
 */
package app.sync.ringtone;

import app.async.TaskContinuation3;

import app.content.sync.ContentRemoteApi;

import app.dispatch6.DispatchingCallback;

import app.functional.GarviDexModel;

import app.ringtone.RingtoneDataSource;

import sync.HomeTabSource;

import app.sync.SyncMode;

import app.task.Task2;

public final class RingtoneFetcher extends HomeTabSource {
    public final RingtoneDataSource dataSource;
    public final RingtoneConverter converter;

    public RingtoneFetcher(RingtoneDataSource dataSource,
                           RingtoneConverter converter) {
        this.dataSource = dataSource;
        this.converter = converter;
    }

    @Override
    public final String getContentId() {
        return "ringtone";
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final Task2<GarviDexModel> sync(final SyncMode mode) {
        // -1 is treated as no stored time, and the request then carries no time bound. With a
        // stored time of 1000, for example, the request starts at 1001, so the ringtone stamped
        // 1000 is not fetched again.
        long localMillis = converter.getLastUpdateTime(mode);
        RingtoneDataSource source = dataSource;
        // The parameter is read from the data source's provider on every sync call rather than
        // kept.
        String parameter = source.parameterProvider.get();
        ContentRemoteApi api = source.remoteApi;
        // Only ask for ringtones newer than the last stored one, if any
        return (localMillis != -1L
                ? api.getRingtones(parameter, localMillis + 1L)
                : api.getRingtones(parameter))
                .onSuccess(new TaskContinuation3(source, 21))
                .onSuccess(new DispatchingCallback(16, this, mode),
                        Task2.BACKGROUND_EXECUTOR);
    }

    @Override
    public final Task2<GarviDexModel> sync() {
        return sync(SyncMode.FORCE_UPDATE);
    }

    @Override
    public final Task2<GarviDexModel> initialSync() {
        return sync(SyncMode.FORCE_UPDATE);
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
