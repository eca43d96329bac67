// Stand-in for the event-transport library's event store settings, under the name the decompiled code
// gives it: the most bytes the store's database may take and the most events one load returns
// (EventStoreConfig.DEFAULT holds the defaults).
package app.eventstore;

public final class StoreConfig {
    public final long maxStorageBytes;
    public final int loadBatchSize;

    public StoreConfig(long maxStorageBytes, int loadBatchSize) {
        this.maxStorageBytes = maxStorageBytes;
        this.loadBatchSize = loadBatchSize;
    }

    public long getMaxStorageSize() {
        return maxStorageBytes;
    }

    public int getLimit() {
        return loadBatchSize;
    }
}
