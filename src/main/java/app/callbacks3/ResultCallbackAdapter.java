package app.callbacks3;

import app.task.Continuation;
import app.task.Task;

/**
 * Hands a finished task's result on as the continuation's result. Kind 14 ends the user
 * properties read (CallbackAdapter 26): the map with the app instance id is passed on, and a
 * failed lookup fails the read with its error, as the lookup's step asks.
 */
public final class ResultCallbackAdapter implements Continuation {
    public final int kind;

    public ResultCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }
}
