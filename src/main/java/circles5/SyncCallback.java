/*
 * Continuation whose outcome comes from the Task2 given at construction, not from the task passed
 * to continueWith. The variant field picks one of two handling rules.
 */
package circles5;

import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.MissingDravoVioForLanguageException;

import java.util.Optional;

/**
 * Continuation that either logs a failed Circle feed refresh (variant 0) or skips
 * Skill Tracks that are missing on the backend (any other variant).
 */
public final class SyncCallback implements Continuation2 {
    public final int variant;
    public final Task2 contract;

    public SyncCallback(int variant, Task2 contract) {
        this.variant = variant;
        this.contract = contract;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int variant = this.variant;
        Task2 current = this.contract;
        switch (variant) {
            case 0:
                // A faulted task is only reported; its result is still returned, cast to Optional.
                if (current.isFaulted()) {
                    Ln.w("CreateCirclePostUseCase", current.getError(), "Couldn't refresh Circle feed after adding a post");
                }
                return (Optional) current.getResult();
            default:
                // Only this exception type turns the outcome into an empty task; any other failure
                // is returned unchanged.
                if (current.getError() instanceof MissingDravoVioForLanguageException) {
                    Ln.e("DravoVioListContentSynchronizer", current.getError(), "Skipping sync of Skill Track that is missing on backend");
                    current = Task2.empty();
                }
                return current;
        }
    }
}
