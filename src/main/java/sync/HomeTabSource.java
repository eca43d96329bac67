package sync;

import app.sync.SyncMode;
import app.task.Task;

/**
 * One kind of content that is synchronized with the backend (habits, tips, trainings, ringtones,
 * ...): its content id, its sync type (1: synced once after install or restore, 2: synced daily,
 * see RestoreCompletionTask) and the syncs the operations run (InitialSyncOperation,
 * OnboardingSyncOperation, ContentUpdateOperation, ForceSyncContentOperation, DailySyncOperation).
 */
public abstract class HomeTabSource {
    /** The content's id, the key its operations and sync metadata are stored under. */
    public abstract String getContentId();

    /** The sync type: 1 for a one-time initial sync, 2 for a daily sync. */
    public abstract int getType();

    /** Syncs in the given mode (FORCE_UPDATE fetches everything again). */
    public abstract Task<?> sync(SyncMode syncMode);

    /** The regular update of the content. */
    public abstract Task<?> sync();

    /** The first sync of the content after install or restore. */
    public abstract Task<?> initialSync();

    /** The sync run while the user is onboarded: the initial sync unless a content has its own. */
    public Task<?> onboardingSync() {
        return initialSync();
    }

    /** The first daily sync; only called when {@link #isFirstSyncSupported()}. */
    public Task<?> firstSync() {
        return sync();
    }

    /** A later daily sync; only called when {@link #isSubsequentSyncSupported()}. */
    public Task<?> subsequentSync() {
        return sync();
    }

    /** Whether the content is synced at all (the sync-all run skips the others). */
    public abstract boolean isVisible();

    /** Whether the content belongs to the signed-in user rather than to everybody. */
    public abstract boolean isUserSpecific();

    public abstract boolean isFirstSyncSupported();

    public abstract boolean isSubsequentSyncSupported();
}
