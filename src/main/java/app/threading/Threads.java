package app.threading;

import android.os.Looper;

import app.task.Task;

import java.util.concurrent.Executor;

/** The main thread's executor and the check that a caller runs on the main thread. */
public final class Threads {

    private Threads() {
    }

    public static Executor main() {
        return Task.UI_THREAD_EXECUTOR;
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
