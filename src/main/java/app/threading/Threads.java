package app.threading;

import android.os.Looper;

import app.executors.TaskExecutor;
import app.task.Task;

import java.util.concurrent.Executor;

/** The main thread's and the background executor, and the check that a caller runs on the main thread. */
public final class Threads {

    private Threads() {
    }

    public static Executor main() {
        return Task.UI_THREAD_EXECUTOR;
    }

    /** The background executor for blocking work (camera setup, file and network reads). */
    public static TaskExecutor io() {
        return Task.BACKGROUND_EXECUTOR::execute;
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
