package syncing;

import app.task.Task2;

/**
 * Runs its sync use case once the step before it ends (app.android.TaskContinuation 20).
 */
public final class SyncRunner {
    public final SyncUseCase syncUseCase;

    public SyncRunner(SyncUseCase syncUseCase) {
        this.syncUseCase = syncUseCase;
    }

    /** A sync that starts when executed and ends with its task. */
    public interface SyncUseCase {
        Task2 execute();
    }
}
