package app.task;

/**
 * The producer side of a {@link Task2}: whoever holds it completes the task once.
 */
public class TaskCompletionSource2<TResult> {
    public final Task2<TResult> task;

    public TaskCompletionSource2() {
        this.task = new Task2<>();
    }

    public Task2<TResult> getTask() {
        return this.task;
    }

    public boolean trySetCancelled() {
        return this.task.trySetCancelled();
    }

    public boolean trySetResult(TResult result) {
        return this.task.trySetResult(result);
    }

    public boolean trySetError(Exception error) {
        return this.task.trySetError(error);
    }

    /** Throws IllegalStateException when the task was already completed. */
    public void setCancelled() {
        if (!trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setError(Exception error) {
        if (!trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /** Completes the task the same way the given one completed. */
    void completeFrom(Task<TResult> done) {
        if (done.isCancelled()) {
            trySetCancelled();
        } else if (done.isFaulted()) {
            trySetError(done.getError());
        } else {
            trySetResult(done.getResult());
        }
    }
}
