package continuations;

import app.dravovio.fragments.DravoVioStartFragment;
import app.task.Continuation;
import app.task.Task;

/**
 * A continuation chosen by kind. Kind 25 (DravoVioStartFragment.animateAfterDelay): once the
 * delay is over, the start screen runs its intro animation on the UI thread.
 */
public final class TaskContinuation implements Continuation {
    public final Object target;
    public final int kind;

    public TaskContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object continueWith(Task task) {
        if (kind == 25) {
            DravoVioStartFragment fragment = (DravoVioStartFragment) target;
            Task.UI_THREAD_EXECUTOR.execute(fragment::animateIn);
        }
        return null;
    }
}
