// Stand-in for the retry library's retrying callable type, under the name the decompiled code gives
// it: a Job is a callable that the app runs as a task.
package app.workers;

import java.util.concurrent.Callable;

public final class JobRunner {
    private JobRunner() {
    }

    public interface Job<V> extends Callable<V> {
    }
}
