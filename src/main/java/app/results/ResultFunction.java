package app.results;

import app.task.Continuation;
import app.task.Task;

/**
 * Continuation that hands on a value known before its task ran. Kind 12: the uid a skill track
 * was synced for, once the sync has succeeded (app.today2.ActionDispatcher 6).
 */
public final class ResultFunction implements Continuation {
    public final Object value;
    public final int kind;

    public ResultFunction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 12:
                return value;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
