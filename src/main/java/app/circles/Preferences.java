package app.circles;

import org.joda.time.DateTime;

/**
 * When the Today feed's remote content post was last fetched: ContentFetcher skips a fetch made
 * within the hour after it, and stamps it when a fetch completes (cyvonia.ActionDispatcher 23).
 * It starts at the epoch, so the first fetch always runs.
 */
public final class Preferences {
    public DateTime lastFetch = new DateTime(0L);
}
