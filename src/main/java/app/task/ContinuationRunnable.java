/*
 * Runs a continuation against its task and settles the completion source: a cancelled token
 * cancels before the continuation runs, a CancellationException cancels, any other exception
 * becomes the error, otherwise the returned value is the result.
 */
package app.task;

import java.util.concurrent.CancellationException;

import cancellation.CancellationHandle;

/**
 * Runs a continuation on its executor for ExecutorDispatchContinuation and completes the source
 * with its value, its error, or as cancelled.
 */
public final class ContinuationRunnable implements Runnable {
    public final CancellationHandle token;
    public final TaskCompletionSource2 source;
    public final Continuation continuation;
    public final Task task;

    public ContinuationRunnable(CancellationHandle token, TaskCompletionSource2 source, Continuation continuation, Task task) {
        this.token = token;
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void run() {
        // A null token skips this check, so the continuation always runs.
        if (this.token != null && this.token.isCancellationRequested()) {
            this.source.setCancelled();
            return;
        }
        try {
            this.source.setResult(this.continuation.continueWith(this.task));
        } catch (CancellationException e) {
            this.source.setCancelled();
        } catch (Exception e) {
            this.source.setError(e);
        }
    }
}
