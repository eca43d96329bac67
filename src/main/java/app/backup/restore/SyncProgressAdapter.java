package app.backup.restore;

import app.sync3.SyncAllContentUseCase;

/**
 * Hands the content sync's progress (SyncAllContentUseCase's callback) to the restore step that
 * runs it (SyncAndCleanStep), which scales it into the restore's total.
 */
public final class SyncProgressAdapter extends SyncAllContentUseCase.ProgressCallback {
    public final ProgressListener step;

    public SyncProgressAdapter(ProgressListener step) {
        this.step = step;
    }

    @Override
    public void onProgress(int progress, int max) {
        step.onProgress(progress, max);
    }
}
