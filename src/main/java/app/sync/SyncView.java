package app.sync;

/**
 * A screen that shows whether a sync is running.
 */
public interface SyncView {
    void setSyncing(boolean syncing);
}
