// Stand-in for the shipped build's obfuscated name of Crashlytics' background worker: a runs a job on
// its executor and gives the task of its result.
package p90;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class i_2 {
    public final Executor b;

    public i_2(Executor executor) {
        this.b = executor;
    }

    public <T> Task<T> a(Callable<T> job) {
        return Tasks.call(b, job);
    }
}
