package cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An in-memory cache holding at most maxSize entries; the least recently used entry goes first
 * when a put makes it too large. Callers lock on the cache itself around compound steps.
 */
public class MemoryCache<K, V> {
    /** The entries in access order, eldest first. */
    public final LinkedHashMap<K, V> map = new LinkedHashMap<>(0, 0.75f, true);
    private final int maxSize;

    public MemoryCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        V previous = map.put(key, value);
        invalidate(maxSize);
        return previous;
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    /** Drops the entry for the key, as remove does. */
    public synchronized V evict(K key) {
        return remove(key);
    }

    /** Drops the eldest entries until at most size remain; -1 empties the cache. */
    public synchronized void invalidate(int size) {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (map.size() > Math.max(size, 0) && it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
