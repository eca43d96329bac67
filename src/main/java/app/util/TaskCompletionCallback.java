/*
 * Completion listener used by AndroidUtils.toFuture: a successful Play services Task moves its
 * result into the TaskCompletionSource2, and any other outcome moves its exception there as an
 * error. A cancelled task is not successful, so it too goes to setError with whatever getException
 * returns.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.task.TaskCompletionSource2;

public final class TaskCompletionCallback implements OnCompleteListener {

    public final TaskCompletionSource2 source;

    public TaskCompletionCallback(TaskCompletionSource2 taskCompletionSource2) {
        this.source = taskCompletionSource2;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        TaskCompletionSource2 taskCompletionSource2 = this.source;
        if (task.isSuccessful()) {
            taskCompletionSource2.setResult(task.getResult());
        } else {
            taskCompletionSource2.setError(task.getException());
        }
    }
}
