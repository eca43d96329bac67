package co.sylavik.shared.util;

import app.task.Task;

/**
 * Blocking waits on a task, for code that already runs off the main thread (a broadcast's worker,
 * a background continuation).
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** Blocks until the task has finished; its result or fault stays on the task. */
    public static void waitFor(Task<?> task) throws InterruptedException {
        task.waitForCompletion();
    }

    /** Blocks until the task has finished and returns its result, or throws its fault. */
    public static <T> T await(Task<T> task) throws Exception {
        task.waitForCompletion();
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }
}
