package tasks;

import app.task.Task2;

import java.util.concurrent.Callable;

/**
 * Starts a callable as a task on the background executor.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static <T> Task2<T> submit(Callable<T> callable) {
        return Task2.callInBackground(callable);
    }

    public static <T> Task2<T> run(Callable<T> callable) {
        return Task2.callInBackground(callable);
    }
}
