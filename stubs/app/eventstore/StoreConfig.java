// Stand-in for the event-transport library's event store settings, under the name the decompiled code
// gives it: the most bytes the store's database may take, the most events one load returns and the
// largest payload kept inline in an event row (EventStoreConfig.DEFAULT holds the defaults).
package app.eventstore;

public final class StoreConfig {
    public final long maxStorageBytes;
    public final int loadBatchSize;
    public final int maxPayloadSize;

    public StoreConfig(long maxStorageBytes, int loadBatchSize, int maxPayloadSize) {
        this.maxStorageBytes = maxStorageBytes;
        this.loadBatchSize = loadBatchSize;
        this.maxPayloadSize = maxPayloadSize;
    }

    public long getMaxStorageSize() {
        return maxStorageBytes;
    }

    public int getLimit() {
        return loadBatchSize;
    }

    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }
}
