package app.results;

/**
 * What a sync of remote content ended with; NONE when nothing was synced.
 */
public enum SyncResult {
    NONE
}
