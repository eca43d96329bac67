package app.backup.restore;

/** Receives the progress of the restore queue: progress units done out of max. */
public interface ProgressListener {

    void onProgress(int progress, int max);
}
