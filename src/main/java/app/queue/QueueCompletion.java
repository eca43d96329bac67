package app.queue;

import app.backup.restore.OperationQueue;
import app.task.Continuation2;
import app.task.Task2;

/**
 * Ends an {@link OperationQueue} run: its finally handler runs whether the steps succeeded or not,
 * and the outcome of the last step is then passed on (its result, or its error rethrown).
 */
public final class QueueCompletion implements Continuation2<Object, Object> {

    public final OperationQueue queue;
    public final int type;

    public QueueCompletion(OperationQueue queue, int type) {
        this.queue = queue;
        this.type = type;
    }

    @Override
    public Object continueWith(Task2<Object> task) throws Exception {
        queue.finallyHandler.call();
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }
}
