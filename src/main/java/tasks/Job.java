package tasks;

import app.task.Task2;

/**
 * The task library under the name the onboarding presenter uses for it; its executors are Task's
 * (UI_THREAD_EXECUTOR runs continuations on the main thread, BACKGROUND_EXECUTOR on the background pool).
 */
public class Job<TResult> extends Task2<TResult> {
}
