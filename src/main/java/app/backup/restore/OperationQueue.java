/*
 * Weighted list of restore steps whose weights add up to the total used as the progress
 * denominator. Steps may be added only until started is set; after that, checkNotStarted throws.
 * ScaledProgressStep turns one step's own progress into that step's share of the whole, reading
 * the queue's shared totals.
 */
package app.backup.restore;

import app.ui.dispatch.ContinuationAdapter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class OperationQueue {

    public final ArrayList<QueueEntry> operations = new ArrayList<>();
    public int totalWeight = 0;
    public int baseProgress = 0;
    public final AtomicInteger progressCounter = new AtomicInteger(0);
    public SyncAndCleanStep catchHandler;
    public PrepareRestoreTask finallyHandler;
    public boolean started = false;

    public final void addStep(int weight, Step step) {
        checkNotStarted();
        operations.add(new QueueEntry(weight, step));
        totalWeight += weight;
    }

    public final void addTask(TaskSupplier task) {
        addStep(1, new ContinuationAdapter(task));
    }

    public final void checkNotStarted() {
        if (started) {
            throw new IllegalStateException("Cannot interact with the queue after it has been started");
        }
    }

    public final class ScaledProgressStep implements ProgressListener {

        public final int weight;
        public final ProgressListener listener;

        public ScaledProgressStep(int weight, RestoreFilesTask listener) {
            this.weight = weight;
            this.listener = listener;
        }

        @Override
        public final void onProgress(int progress, int max) {
            // Integer division scales progress to the step's weight: 50 of 100 for a weight-70
            // step gives 35, which is then added to baseProgress. A max of 0 throws
            // ArithmeticException.
            int stepProgress = (progress * weight) / max;
            listener.onProgress(baseProgress + stepProgress, totalWeight);
        }
    }

}
