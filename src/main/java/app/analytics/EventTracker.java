package app.analytics;

/**
 * What an analytics tree decides for itself when BaseAnalyticsTree sends user traits: whether the
 * personal traits (email, name, display name, birthday) are stripped first, and whether list
 * traits go out in chunks (each inner list of a list of lists stored on its own under the trait's
 * name, after the previously chunked traits are cleared).
 */
public interface EventTracker {

    boolean shouldRemovePii();

    boolean shouldChunkTraits();

    void clearChunkedTraits();

    void putStringArray(String key, String[] values);
}
