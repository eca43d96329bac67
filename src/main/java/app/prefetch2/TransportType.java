package app.prefetch2;

/**
 * Where a file came from; only NETWORK makes EventsQueryCallback dispatch a screen event.
 */
public enum TransportType {
    CACHE,
    NETWORK;
}
