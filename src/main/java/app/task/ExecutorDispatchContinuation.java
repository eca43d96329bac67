/*
 * Moves a continuation onto a chosen executor. continueWith wraps the antecedent, the
 * continuation, the completion source and the token into a ContinuationRunnable and submits it.
 * The real result reaches callers through the completion source, not through the return value.
 */
package app.task;

import co.sylavik.shared.task.ExecutorException;

import java.util.concurrent.Executor;

import cancellation.CancellationHandle;

public final class ExecutorDispatchContinuation
        implements Continuation {
    public final Task sourceTask;
    public final TaskCompletionSource2 completionSource;
    public final Executor executor;
    public final CancellationHandle cancellationToken;
    public final Continuation continuation;

    @Override
    public final Object continueWith(Task task)
            throws Exception {
        TaskCompletionSource2 source2 = this.completionSource;
        Executor e = this.executor;
        CancellationHandle token = this.cancellationToken;
        Continuation c = this.continuation;
        try {
            ContinuationRunnable continuationRunnable =
                    new ContinuationRunnable(
                            token,
                            source2,
                            c,
                            task);
            e.execute(continuationRunnable);
        } catch (final Exception e2) {
            // If the executor refuses the work, for example by throwing
            // RejectedExecutionException, the failure is stored on the completion source as an
            // ExecutorException.
            source2.setError(new ExecutorException(e2));
        }
        return null;
    }

    public ExecutorDispatchContinuation(Continuation continuation, Task task, TaskCompletionSource2 completionSource, Executor executor) {
        this.sourceTask = task;
        this.completionSource = completionSource;
        this.continuation = continuation;
        this.executor = executor;
        // This constructor always leaves the token null.
        this.cancellationToken = null;
    }
}
