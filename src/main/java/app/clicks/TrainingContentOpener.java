package app.clicks;

import app.training2.TrainingSyncTask;

/**
 * Opens a training's content: when the content is already there the caller's callback hears
 * onReady, otherwise a download dialog syncs it first (clicks.ContinuationTask 0 with
 * SyncCallback), and a failed or cancelled download ends in onErrorOrDismiss.
 */
public final class TrainingContentOpener {
    public final TrainingSyncTask syncTask;

    public TrainingContentOpener(TrainingSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    /** What the screen that asked for the content does once it is ready or could not be had. */
    public interface ContentCallback {
        void onReady();

        void onErrorOrDismiss();
    }
}
