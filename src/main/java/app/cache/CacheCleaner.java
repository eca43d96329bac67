package app.cache;

/**
 * The two in-memory caches the settings screen empties after the user's display name changes,
 * so the next read does not return the old name.
 */
public final class CacheCleaner {
    public final Cache primaryCache;
    public final Cache secondaryCache;

    public CacheCleaner(Cache primaryCache, Cache secondaryCache) {
        this.primaryCache = primaryCache;
        this.secondaryCache = secondaryCache;
    }
}
