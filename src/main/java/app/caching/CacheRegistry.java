package app.caching;

/**
 * A type that app.remoteconfig2.ConfigManagerFactory, app.remoteconfig2.RemoteConfigManager2 uses; no line of the program calls a member of it yet.
 */
public class CacheRegistry {
}
