/*
 * Maps a finished task's outcome to a new Task in the same state: cancelled stays cancelled, a
 * fault keeps its error, and a success becomes a result of null, dropping the value.
 */
package app.task;

public final class TaskCopyContinuation
        implements Continuation {
    public final Task sourceTask;

    @Override
    public final Object continueWith(Task task)
            throws Exception {
        boolean cancelled = task.isCancelled();
        if (cancelled) {
            return Task.CANCELLED;
        }
        boolean faulted = task.isFaulted();
        if (faulted) {
            return Task.forError(task.getError());
        }
        return Task.forResult(null);
    }

    public TaskCopyContinuation(Task task) {
        this.sourceTask = task;
    }
}
