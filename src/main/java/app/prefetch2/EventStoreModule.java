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
     * Hears about a file FileLoader opened; FileLoader passes an anonymous instance holding itself
     * as module, whose view is told when the file is ready (presenter2.CallbackDispatcher).
     */
    public static class Listener {
        public video.VideoPresenter module;
    }
}
