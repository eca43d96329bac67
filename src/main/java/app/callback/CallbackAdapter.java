package app.callback;

import app.backup.restore.TaskSupplier;
import app.feed2.FeedTopicResolver;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.task.Task2;

/**
 * Restore steps built as {@code new CallbackAdapter(target, id)}; id picks the body. Id 10 (the
 * error callback RestoreBackupUseCase hangs on each queued step) has none, since its caller does
 * not show what a step's error does there; reaching it throws IllegalStateException.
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
        throw unhandled();
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("CallbackAdapter: no branch for id " + this.id);
    }
}
