// Stand-in for the event-transport library's default event store settings, under the name the
// decompiled code gives it: DEFAULT, at most 10 MB of storage, 200 events a load and 80 KB of payload
// inline in an event row.
package app.eventstore;

public final class EventStoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10L * 1024 * 1024, 200, 80 * 1024);

    private EventStoreConfig() {
    }
}
