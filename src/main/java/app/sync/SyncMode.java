package app.sync;

/**
 * How a content sync decides whether to fetch: always, or only when the stored update time says
 * the content is stale.
 */
public enum SyncMode {
    FORCE_UPDATE,
    CONSIDER_UPDATE_TIME
}
