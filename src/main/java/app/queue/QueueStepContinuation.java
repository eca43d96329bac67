package app.queue;

import app.backup.restore.OperationQueue;
import app.backup.restore.QueueEntry;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.Ln;

/**
 * Runs one entry of an {@link OperationQueue} once the step before it has finished, handing the
 * step the listener that scales its progress by its weight. A failed earlier step is passed on
 * unchanged, so the later steps do not run.
 */
public final class QueueStepContinuation implements Continuation2<Object, Task2> {

    public final int type;
    public final OperationQueue queue;
    public final QueueEntry entry;
    public final OperationQueue.ScaledProgressStep progress;

    public QueueStepContinuation(int type, OperationQueue queue, QueueEntry entry,
            OperationQueue.ScaledProgressStep progress) {
        this.type = type;
        this.queue = queue;
        this.entry = entry;
        this.progress = progress;
    }

    @Override
    public Task2 continueWith(Task2<Object> task) {
        if (task.isFaulted() || task.isCancelled()) {
            return task;
        }
        Ln.i("BackupRestoreQueue", "Running step #%d", queue.progressCounter.incrementAndGet());
        return entry.step.execute(progress);
    }
}
