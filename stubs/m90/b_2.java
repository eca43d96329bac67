// Stand-in for the shipped build's obfuscated name of Crashlytics' "first task wins" continuation:
// the first task to end completes the source (a) with its result or failure.
package m90;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class b_2 implements Continuation<Object, Object> {
    public final TaskCompletionSource<Object> a;

    public b_2(TaskCompletionSource<Object> source) {
        this.a = source;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            a.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            a.trySetException(task.getException());
        }
        return null;
    }
}
