package concurrency;

import app.task.TaskExecutors;

import threading.UiExecutors;

/**
 * The process-wide executors, built once on first use; the application hands them to Task2
 * before the dependency graph is built.
 */
public final class ExecutorsHolder {
    public static final TaskExecutors executors = new TaskExecutors(new UiExecutors.UiThreadExecutor()) {
    };

    private ExecutorsHolder() {
    }
}
