package operators;

import app.task.Task;

import java.util.concurrent.Callable;

/**
 * Runs a callable that gives a task (e.g. app.store.FetchRequestTask) and gives that task's
 * result, waiting for it; the task's error is thrown.
 */
public final class CallableSource<T> implements Callable<T> {
    public final Callable<?> source;

    public CallableSource(Callable<?> source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() throws Exception {
        Object result = source.call();
        if (!(result instanceof Task)) {
            return (T) result;
        }
        Task<T> task = (Task<T>) result;
        task.waitForCompletion();
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }
}
