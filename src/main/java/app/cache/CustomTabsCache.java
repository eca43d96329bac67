package app.cache;

/**
 * The Custom Tabs provider package chosen for this process; null until a provider is found.
 */
public final class CustomTabsCache {
    public static String packageName;

    private CustomTabsCache() {
    }
}
