/*
 * Runs the content synchronizers and reports progress. syncAll passes the full list to syncWith,
 * starting each one through EntriesMapper kind 6, then maps the result with SyncResultListener,
 * which yields the tracker's last sync. syncWith hands each synchronizer to SynchronizerStarter
 * along with a shared counter and start time, adds ActionDispatcher kind 7 as a peek and uses
 * SyncResultListener as the error callback.
 */
package app.sync3;

import co.sylavik.shared.Ln;

import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.mappers.EntriesMapper;
import cyvonia.ActionDispatcher;
import app.syncstate.SyncTracker;
import sync.HomeTabSource;
import sync.SyncUseCaseCollectionProvider;
import app.task.Task2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SyncAllContentUseCase {

    public final SyncUseCaseCollectionProvider synchronizers;
    public final SyncTracker syncTracker;

    /**
     * Set from outside; while it is null, no progress or failure is reported.
     */
    public ProgressCallback callback;

    public SyncAllContentUseCase(SyncUseCaseCollectionProvider synchronizers, SyncTracker syncTracker) {
        this.synchronizers = synchronizers;
        this.syncTracker = syncTracker;
    }

    public final Task2<GarviDexModel> syncAll() {
        return syncWith(synchronizers.all, new EntriesMapper(6))
                .continueWith(new SyncResultListener(this));
    }

    public final Task2<GarviDexModel> syncWith(List<HomeTabSource> synchronizers,
            ThrowingFunction<HomeTabSource, Task2<GarviDexModel>> synchronizerStarter) {
        // One counter per run, shared by all starters, so progress counts up across synchronizers
        // from 1 to the list size.
        final AtomicInteger completedCount = new AtomicInteger();
        final long startTime = System.currentTimeMillis();

        return Task2
                .run(synchronizers, new SynchronizerStarter(this, startTime, synchronizerStarter, completedCount, synchronizers))
                .peek(new ActionDispatcher(this, 7))
                .onError((app.functional.Callback<Exception>) new SyncResultListener(this));
    }

    /**
     * Being synchronized keeps each increment and its callback call together, so two finishing
     * synchronizers report 1/5 and 2/5 in order. The counter moves only while a callback is set;
     * with none, nothing is counted.
     */
    public final synchronized void reportProgress(AtomicInteger completedCount, int all) {
        if (callback != null) {
            final int count = completedCount.incrementAndGet();
            Ln.d(SyncAllContentUseCase.class.getSimpleName(),
                    "Reporting progress: %d/%d",
                    count,
                    all);
            callback.onProgress(count, all);
        }
    }

    /**
     * Every hook does nothing by default, so a subclass overrides only the ones it needs.
     */
    public static abstract class ProgressCallback {
        public void onProgress(int progress, int max) {
        }

        public void onFailure() {
        }

        public void onComplete() {
        }
    }
}
