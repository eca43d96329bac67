package completion;

import app.task.TaskCompletionSource2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands a Play services task's outcome on to a source of the app's tasks, chosen by kind. Only
 * kind 0 (FirebaseUserAuthManager's email action request) is known; any other kind throws.
 */
public final class TaskForwarder implements OnCompleteListener {
    public final TaskCompletionSource2 source;
    public final int kind;

    public TaskForwarder(TaskCompletionSource2 source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // Exactly one of setResult and setError runs for each completion.
                if (task.isSuccessful()) {
                    this.source.setResult(task.getResult());
                } else {
                    this.source.setError(task.getException());
                }
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
