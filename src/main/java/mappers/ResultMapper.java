package mappers;

import app.task.Continuation;
import app.task.Task;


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
                // Every completed item's animation (TodayView.completeItemAnimation, a Task<Void>)
                // has finished: one was found, which the plan check reads as true.
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("ResultMapper: no branch for kind " + this.kind);
        }
    }
}
