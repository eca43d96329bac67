package app.cache;

/**
 * A type that app.remoteconfig2.ConfigCacheReader uses; no line of the program calls a member of it yet.
 */
public class CacheSource {
}
