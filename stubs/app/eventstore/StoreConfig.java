// Stand-in for the event-transport library's event store settings, under the name the decompiled code
// gives it: the most bytes the store's database may take and the most events one load returns.
package app.eventstore;

public final class StoreConfig {
    private final long maxStorageSize;
    private final int limit;

    public StoreConfig(long maxStorageSize, int limit) {
        this.maxStorageSize = maxStorageSize;
        this.limit = limit;
    }

    public long getMaxStorageSize() {
        return maxStorageSize;
    }

    public int getLimit() {
        return limit;
    }
}
