package app.callback;

import app.backup.restore.OperationQueue;
import app.backup.restore.TaskSupplier;
import app.feed2.FeedTopicResolver;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.task.Task2;
import co.sylavik.shared.Ln;

/**
 * Restore steps built as {@code new CallbackAdapter(target, id)}; id picks the body. Id 10 is the
 * error callback RestoreBackupUseCase hangs on each queued step; any id without a body throws
 * IllegalStateException.
 */
public final class CallbackAdapter implements TaskSupplier, Callback {
    public final int id;
    public final Object target;

    public CallbackAdapter(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Task2<GarviDexModel> call() {
        switch (this.id) {
            case 11:
                // The restored device subscribes again to its feed's message topic.
                return ((FeedTopicResolver) this.target).resolveFeedItems();
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept(Object value) {
        if (this.id == 10) {
            // A restore step failed (or one before it): logged as the queue's progress is; the
            // queue's final jobs (TaskContinuation2 10) recover from it.
            OperationQueue queue = (OperationQueue) this.target;
            Ln.e("BackupRestoreQueue", (Exception) value, "Step #%d failed", queue.progressCounter.get());
            return;
        }
        throw unhandled();
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("CallbackAdapter: no branch for id " + this.id);
    }
}
