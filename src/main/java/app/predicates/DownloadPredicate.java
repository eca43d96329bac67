package app.predicates;

import app.download2.DownloadManager;
import app.download2.GarviDexDownloadManager;

import co.sylavik.shared.data.GarviDexEntry;

import java.util.function.Predicate;

/**
 * Tests items against the object it is built with; kind picks the test. Any other kind throws.
 */
public final class DownloadPredicate implements Predicate {
    public final Object target;
    public final int kind;

    public DownloadPredicate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 10:
                // A series entry whose files are all stored (GarviDexPresenter's entries being
                // checked as downloaded).
                return ((GarviDexDownloadManager) this.target).isDownloaded((GarviDexEntry) obj);
            case 22:
                // A series entry whose download the manager tracks with some progress.
                return ((DownloadManager) this.target).isInProgress(((GarviDexEntry) obj).getUid());
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
