package operators;

import app.task.Task;
import functional.Function2;

import java.util.concurrent.Callable;

/**
 * Waits for a task and gives its result passed through the function; the task's error is thrown.
 */
public final class FallbackTask<T, R> implements Callable<R> {
    public final Task<T> source;
    public final Function2<T, R> function;

    public FallbackTask(Task<T> source, Function2<T, R> function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public R call() throws Exception {
        source.waitForCompletion();
        if (source.isFaulted()) {
            throw source.getError();
        }
        return function.apply(source.getResult());
    }
}
