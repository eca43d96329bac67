package app.continuation;

import app.task.Continuation;
import app.task.Task;

/**
 * Shared continuation that runs one of several task steps, chosen by {@code index}, on the given
 * target. The sync scheduler's skill check (index 26, on its SyncTracker) is the one caller; what
 * that step does with the content version is not known from the code yet, so no index is handled
 * and every index takes the default branch, which fails the task.
 */
public final class IndexedContinuation implements Continuation {
    public final Object target;
    public final int index;

    public IndexedContinuation(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Object continueWith(Task task) throws Exception {
        switch (index) {
            default:
                throw new UnsupportedOperationException("IndexedContinuation " + index + " is not handled");
        }
    }
}
