package app.callback;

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
            case 23:
                // The last scene's canContinueScene answer is handed on as it is: whether the
                // scene before it may continue.
                return (Boolean) task.getResult();
            default:
                throw new IllegalStateException("ResultMapper: no branch for kind " + this.kind);
        }
    }
}
