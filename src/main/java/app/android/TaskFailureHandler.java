/*
 * Bridges a Play services task failure to a TaskCompletionSource2: onFailure hands the exception
 * to setError, so the completion source finishes faulted with that same exception.
 */
package app.android;

import app.task.TaskCompletionSource2;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureHandler implements OnFailureListener {
    public final TaskCompletionSource2 callback;
    public final int kind;

    public TaskFailureHandler(TaskCompletionSource2 taskCompletionSource2, int i) {
        this.kind = i;
        this.callback = taskCompletionSource2;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        TaskCompletionSource2 callback = this.callback;
        // kind does not change the outcome, because every branch, including the default, makes the
        // same setError call.
        switch (i) {
            case 0:
                callback.setError(exc);
                return;
            case 1:
                callback.setError(exc);
                return;
            default:
                callback.setError(exc);
                return;
        }
    }
}
