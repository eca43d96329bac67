package app.filters;

import java.util.function.Predicate;

import co.sylavik.shared.data.Dravovio;

import app.dravovio.sync.UpdateRequester;

/**
 * Kind 16 (app.dailycheck.DeferredTask 13, the track sync of a backup restore): passes the stored skill tracks that
 * are fully synced again rather than emptied of their levels and synced anew, that is the current track and every
 * track the user has started, so their progress is kept.
 */
public final class SyncCandidateFilter implements Predicate {
    public final UpdateRequester updateRequester;
    public final int kind;

    public SyncCandidateFilter(UpdateRequester updateRequester, int kind) {
        this.updateRequester = updateRequester;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        if (kind != 16) {
            throw new IllegalStateException("SyncCandidateFilter: no branch for kind " + kind);
        }
        Dravovio dravovio = (Dravovio) o;
        return dravovio.getUid().equals(updateRequester.currentDravoVioId.getValue())
                || Boolean.TRUE.equals(dravovio.get(Dravovio.startedColumn));
    }
}
