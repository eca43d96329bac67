package app.dravovio.sync;

import co.sylavik.shared.data.Dravovio;

import app.sync.SyncMode;

import java.util.function.Function;

/**
 * Maps a stored track to the task that syncs it, chosen by kind. 0 (app.dispatch6.TaskDispatcher
 * 14, the stored tracks other than free challenges; app.dispatch6.StepDispatcher 10, the stored
 * tracks): the track's content is synced when some of it is missing (SyncDravoVioUseCase.syncIfNeeded,
 * in the given mode).
 */
public final class DravoVioSyncMapper implements Function {
    public final DravoVioSyncAdapter adapter;
    public final SyncMode mode;
    public final int kind;

    public DravoVioSyncMapper(DravoVioSyncAdapter adapter, SyncMode mode, int kind) {
        this.adapter = adapter;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return adapter.skillSyncHelper.syncIfNeeded(mode, ((Dravovio) input).getUid());
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
