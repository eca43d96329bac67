// Stand-in for a shipped-build (obfuscated) name of androidx.arch.core's SafeIterableMap: a map in
// insertion order whose iterator (e_2) walks its entries.
package p;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class b_2<K, V> implements Iterable<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    /** Adds key with value unless key is there already; gives the value already there, else null. */
    public V putIfAbsent(K key, V value) {
        for (Map.Entry<K, V> entry : entries) {
            if (entry.getKey().equals(key)) {
                return entry.getValue();
            }
        }
        entries.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
        return null;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new e_2<>(new ArrayList<>(entries).iterator());
    }

    /** The iterator over the entries. */
    public static class e_2<K, V> implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> delegate;

        e_2(Iterator<Map.Entry<K, V>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return delegate.next();
        }
    }
}
