package app.functional;

import app.task.Continuation;
import app.task.Task;
import java.util.concurrent.CancellationException;

/**
 * Like a function, but apply3 may throw a checked Exception, which callers must catch or declare.
 * As a task continuation it receives the antecedent's result; a failed or cancelled antecedent is
 * passed on without calling apply3.
 */
public interface ThrowingFunction<I, O> extends Continuation<I, O> {
    O apply3(I i) throws Exception;

    @Override
    default O continueWith(Task<I> task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        if (task.isCancelled()) {
            throw new CancellationException();
        }
        return apply3(task.getResult());
    }
}
