// Stand-in for the event-transport library's global metrics, under the name the decompiled code gives
// it: the storage metrics.
package app.metrics;

public final class GlobalMetrics {
    public final StorageMetrics storageMetrics;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
