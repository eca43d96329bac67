package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory cache of values by key for the life of the process, e.g. the video stream tokens
 * by stream id.
 */
public final class Cache<K, V> {
    private final Map<K, V> values = new HashMap<>();

    /** The cached value, or null when none is cached for key. */
    public synchronized V get(K key) {
        return values.get(key);
    }

    public synchronized void put(K key, V value) {
        values.put(key, value);
    }

    /** Drops every cached value. */
    public synchronized void invalidate() {
        values.clear();
    }
}
