package app.prefetch2;

/**
 * Wraps the EventStore; holders and presenters reach the store through it.
 */
public final class StoreHolder {

    public final EventStore source;

    /**
     * @param source the event store SOURCE
     */

    public StoreHolder(EventStore source) {
        this.source = source;
    }
}
