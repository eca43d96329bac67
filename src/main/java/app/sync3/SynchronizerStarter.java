/*
 * Starts one synchronizer for SyncAllContentUseCase. It logs the elapsed time, calls the next
 * function to get the sync task and attaches SynchronizerCompletion to it. If starting throws, it
 * still counts the synchronizer toward progress and returns a failed task instead of throwing.
 */
package app.sync3;

import co.sylavik.shared.Ln;

import app.functional.ThrowingFunction;
import sync.HomeTabSource;
import app.task.Task2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SynchronizerStarter implements ThrowingFunction {
    public final SyncAllContentUseCase useCase;
    public final long startTime;
    public final ThrowingFunction next;
    public final AtomicInteger completedCount;
    public final List allSynchronizers;

    public SynchronizerStarter(SyncAllContentUseCase useCase, long startTime, ThrowingFunction next, AtomicInteger completedCount, List allSynchronizers) {
        this.useCase = useCase;
        this.startTime = startTime;
        this.next = next;
        this.completedCount = completedCount;
        this.allSynchronizers = allSynchronizers;
    }

    @Override
    public final Object apply3(Object input) {
        HomeTabSource synchronizer = (HomeTabSource) input;
        Task2 task;
        try {
            Ln.i("SyncAllContentUseCase", "start Synchronizer %s, after %.2f seconds",
                    synchronizer.getContentId(),
                    Float.valueOf((System.currentTimeMillis() - startTime) / 1000.0F));
            task = (Task2) next.apply3(synchronizer);
            // The continuation is only attached; the caller gets the original task back, not the
            // continuation's.
            task.continueWith(new SynchronizerCompletion(useCase, synchronizer, startTime, completedCount, allSynchronizers));
        } catch (Exception e) {
            // Counted here because no completion was attached, so the progress count can still
            // reach the list size.
            useCase.reportProgress(completedCount, allSynchronizers.size());
            Ln.e("SyncAllContentUseCase", "Failed to start a Content Synchronizer " + synchronizer.getContentId());
            task = Task2.forError(e);
        }
        return task;
    }
}
