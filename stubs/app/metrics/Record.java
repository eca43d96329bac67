// Stand-in for the event-transport library's dropped-events record of its client metrics, under the
// name the decompiled code gives it: how many events were dropped (count) and why (reason).
package app.metrics;

public final class Record {
    public final long count;
    public final Reason reason;

    public Record(long count, Reason reason) {
        this.count = count;
        this.reason = reason;
    }

    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
