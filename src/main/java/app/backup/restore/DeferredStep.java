/*
 * Queue step that runs its work on the background executor; the progress scaler it is given is not
 * passed on.
 */
package app.backup.restore;

import app.callback.MultiCallback;
import app.task.Task2;
import app.work.tasks.MultiTask;

public final class DeferredStep implements Step {

    public final RestoreListener source;

    public DeferredStep(MultiCallback source) {
        this.source = source;
    }

    @Override
    public final Task2 execute(OperationQueue.ScaledProgressStep progress) {
        return Task2.call(new MultiTask(this, 6), Task2.BACKGROUND_EXECUTOR, null);
    }

}
