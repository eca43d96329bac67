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
                // The scene before the last is the last one shown (ScenePresenterImpl.scheduleScene's
                // lastContinuableScene) only when the last scene cannot be shown.
                return !(Boolean) task.getResult();
            default:
                throw new IllegalStateException("ResultMapper: no branch for kind " + this.kind);
        }
    }
}
