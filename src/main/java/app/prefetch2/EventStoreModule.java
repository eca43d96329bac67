package app.prefetch2;

/**
 * Holds the StoreHolder that FileLoader opens paths through.
 */
public final class EventStoreModule {

    public final StoreHolder store;

    public EventStoreModule(StoreHolder store) {
        this.store = store;
    }

    /**
     * Marker interface with no methods; FileLoader passes an anonymous instance.
     */
    public interface Listener {}
}
