/*
 * Completes a PlayTask once with a result, under the task's lock; completing it again throws.
 */
package tasks;

/**
 * Completes its {@link PlayTask} once, with a result.
 */
public final class TaskCompleter {
    public final PlayTask task = new PlayTask<>();

    public void setResult(Object result) {
        synchronized (task.lock) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            task.complete = true;
            task.result = result;
        }
        // Listeners run after the lock is released, with complete and result already set.
        task.listeners.dispatch(task);
    }
}
