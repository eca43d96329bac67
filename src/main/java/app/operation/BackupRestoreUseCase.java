package app.operation;

import app.task.Continuation;
import app.task.Task;

/**
 * Continuation whose branch is picked by kind. Kind 5 answers whether a circle membership lookup
 * found the circle: a lookup that failed or gave nothing means the circle is not joined.
 */
public final class BackupRestoreUseCase implements Continuation {
    public final int kind;

    public BackupRestoreUseCase(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (kind) {
            case 5:
                return !task.isFaulted() && !task.isCancelled() && task.getResult() != null;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
