package app.sync3;

import co.sylavik.shared.Ln;

import app.task.Continuation;
import app.task.Task;
import sync.HomeTabSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs when one synchronizer of SyncAllContentUseCase ends, whether it failed or not: logs how long
 * after the start it ended and reports the progress of the whole sync.
 */
public final class SynchronizerCompletion implements Continuation {
    public final SyncAllContentUseCase useCase;
    public final HomeTabSource synchronizer;
    public final long startTime;
    public final AtomicInteger completedCount;
    public final List allSynchronizers;

    public SynchronizerCompletion(SyncAllContentUseCase useCase, HomeTabSource synchronizer, long startTime, AtomicInteger completedCount, List allSynchronizers) {
        this.useCase = useCase;
        this.synchronizer = synchronizer;
        this.startTime = startTime;
        this.completedCount = completedCount;
        this.allSynchronizers = allSynchronizers;
    }

    @Override
    public final Object continueWith(Task task) {
        Ln.i("SyncAllContentUseCase", "end Synchronizer %s, after %.2f seconds",
                synchronizer.getContentId(),
                Float.valueOf((System.currentTimeMillis() - startTime) / 1000.0F));
        useCase.reportProgress(completedCount, allSynchronizers.size());
        return null;
    }
}
