// Stand-in for the shipped build's obfuscated name of Guava's ImmutableMap: an unmodifiable map that
// hands on to com.google.common.collect.ImmutableMap. Shipped names: b builder, d copyOf; b_2 its
// Builder (c put, a and b build).
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Map;

public class k0_2<K, V> extends AbstractMap<K, V> {
    final ImmutableMap<K, V> delegate;

    k0_2(ImmutableMap<K, V> delegate) {
        this.delegate = delegate;
    }

    static <K, V> k0_2<K, V> wrap(ImmutableMap<K, V> map) {
        return new p2_2<>(map);
    }

    public static <K, V> b_2<K, V> b() {
        return new b_2<>();
    }

    public static <K, V> k0_2<K, V> d(Map<? extends K, ? extends V> map) {
        if (map instanceof k0_2) {
            @SuppressWarnings("unchecked")
            k0_2<K, V> same = (k0_2<K, V>) map;
            return same;
        }
        return wrap(ImmutableMap.copyOf(map));
    }

    @Override
    public s0_2<Entry<K, V>> entrySet() {
        return new s0_2<>(delegate.entrySet());
    }

    @Override
    public s0_2<K> keySet() {
        return new s0_2<>(delegate.keySet());
    }

    @Override
    public V get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    public static class b_2<K, V> {
        final ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();

        public b_2() {
        }

        /** Builder(int expectedSize): the size is only a hint. */
        public b_2(int expectedSize) {
        }

        public b_2<K, V> c(K key, V value) {
            builder.put(key, value);
            return this;
        }

        /** putAll: adds every entry. */
        public b_2<K, V> e(Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
            builder.putAll(entries);
            return this;
        }

        public k0_2<K, V> a() {
            return wrap(builder.buildOrThrow());
        }

        public k0_2<K, V> b() {
            return a();
        }
    }
}
