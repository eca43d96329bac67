package mappers;

import app.task.Continuation;
import app.task.Task;

import java.util.List;

/**
 * Task steps built as {@code new ResultMapper(kind)}; kind picks the body. Any other kind throws
 * IllegalStateException.
 */
@SuppressWarnings("rawtypes")
public final class ResultMapper implements Continuation {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        switch (this.kind) {
            case 9:
                // The answers of every item's task: true when any of them is true.
                return ((List) task.getResult()).contains(Boolean.TRUE);
            default:
                throw new IllegalStateException("ResultMapper: no branch for kind " + this.kind);
        }
    }
}
