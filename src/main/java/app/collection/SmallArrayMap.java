package app.collection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A map for a handful of entries, kept in two parallel lists and searched in order.
 */
public class SmallArrayMap<K, V> {
    private final List<K> keys = new ArrayList<>();
    private final List<V> values = new ArrayList<>();

    /**
     * Sets the key's value and gives the one it replaces, or null.
     */
    public V put(K key, V value) {
        int index = indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOf(key);
        return index >= 0 ? values.get(index) : defaultValue;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < keys.size(); i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }
}
