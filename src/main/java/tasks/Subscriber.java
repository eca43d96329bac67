package tasks;

import app.task.Task2;

/**
 * Told how a task ended: success with the finished task when it has a result, error with the
 * task when it faulted or was cancelled. Task2.subscribe hands the task to one of the two.
 */
public abstract class Subscriber<T> {
    public abstract void success(Task2<T> task);

    public abstract void error(Task2<T> task);
}
