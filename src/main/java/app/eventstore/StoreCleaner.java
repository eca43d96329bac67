package app.eventstore;

/**
 * Deletes the events of the store that are older than the time they are kept.
 */
public class StoreCleaner {
    public final EventStore store;
    public final long maxAgeMillis;

    public StoreCleaner(EventStore store, long maxAgeMillis) {
        this.store = store;
        this.maxAgeMillis = maxAgeMillis;
    }

    /** Returns the number of events deleted. */
    public Object clean() {
        return store.database.getWritableDatabase().delete("events", "timestamp_ms < ?",
                new String[] {String.valueOf(store.clock.getTime() - maxAgeMillis)});
    }
}
