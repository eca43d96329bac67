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

    /** Raw parameter: the merged-lambda callables are raw, and the caller's
     * result type picks T (ItemFactory.isGoalHabitsCompleted reads a boolean). */
    public static <T> Task2<T> run(Callable callable) {
        return Task2.callInBackground(callable);
    }
}
