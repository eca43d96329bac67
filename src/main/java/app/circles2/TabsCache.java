package app.circles2;

/**
 * The tab cache TabsProviderImpl keeps beside its cached tab list and mapping. Its callers only
 * check that it is there; nothing is stored in it yet.
 */
public final class TabsCache {
}
