package app.continuations;

import app.task.Continuation;
import app.task.Task;

/**
 * Continuations of the task chains, one per kind (merged lambdas); first, second and third are
 * what the call site hands in. Kind 11 (dispatch6.SelectDateAction's journal day load, after the
 * habit step, with the app dependencies, the journal home state builder and the day's time) is
 * not written: what it reads and sets is not shown by its caller, so it throws like an unknown kind.
 */
public final class ContinuationCallback implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContinuationCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object continueWith(Task task) throws Exception {
        switch (this.kind) {
            default:
                throw new IllegalStateException("Unknown continuation " + this.kind);
        }
    }
}
