package app.handlers;

import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

import circles2.CircleRepository;

import java.util.List;

/**
 * Kind 13: the cached circle rows fetched for missing ids (background2.DispatchCallable 7) become
 * circle configs through the repository's mapToCircles (callbacks3.ActionDispatcher2 15); a failed
 * fetch is handed on as it is.
 */
public final class TaskHandler implements Continuation<Object, Task<Object>> {
    public final Object target;
    public final int kind;

    public TaskHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Task<Object> continueWith(Task<Object> task) {
        if (task.isFaulted()) {
            return Task2.forError(task.getError());
        }
        return Task2.forResult(((CircleRepository) target).mapToCircles((List) task.getResult()));
    }
}
