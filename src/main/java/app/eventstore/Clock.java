package app.eventstore;

/**
 * The event store's clock: the wall-clock time in milliseconds.
 */
public class Clock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
