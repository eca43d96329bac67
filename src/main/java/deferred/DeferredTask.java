package deferred;

import conditional.ConditionalOperation;

/**
 * A step held back until the task before it has finished; app.android.TaskContinuation 28 then
 * starts it and continues with its task.
 */
public final class DeferredTask {
    public final ConditionalOperation.Step delegate;

    public DeferredTask(ConditionalOperation.Step delegate) {
        this.delegate = delegate;
    }
}
