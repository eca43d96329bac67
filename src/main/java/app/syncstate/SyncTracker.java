package app.syncstate;

import app.content.sync.VersionRepository;

import app.storage.UserStorage;

/**
 * The state the content syncs share: the signed-in session whose content is synced, the content
 * version source, and the time of the last completed sync.
 */
public final class SyncTracker {
    public final UserStorage session;
    public final VersionRepository versionRepository;
    private volatile Long lastSync;

    public SyncTracker(UserStorage session, VersionRepository versionRepository) {
        this.session = session;
        this.versionRepository = versionRepository;
    }

    /** When the last sync completed (epoch millis), or null before the first one. */
    public Long getLastSync() {
        return lastSync;
    }
}
