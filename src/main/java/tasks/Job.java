package tasks;

import app.task.Task;
import app.task.Task2;

import java.util.concurrent.Executor;

/**
 * The task library under the name the onboarding presenter uses for it; MAIN runs continuations on
 * the main thread, BACKGROUND on the background pool.
 */
public class Job<TResult> extends Task2<TResult> {
    public static final Executor MAIN = Task.UI_THREAD_EXECUTOR;
}
