package app.task;

/**
 * The producer side of a task, under its shorter name.
 */
public class TaskCompletionSource<TResult> extends TaskCompletionSource2<TResult> {
}
