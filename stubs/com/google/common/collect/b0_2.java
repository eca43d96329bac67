// Stand-in for the shipped build's obfuscated name of Guava's ImmutableBiMap: an unmodifiable map with
// unique values that hands on to com.google.common.collect.ImmutableBiMap; a_2 its Builder (c and g
// put, b build).
package com.google.common.collect;

public class b0_2<K, V> extends k0_2<K, V> {
    b0_2(ImmutableBiMap<K, V> delegate) {
        super(delegate);
    }

    public static class a_2<K, V> {
        private final ImmutableBiMap.Builder<K, V> builder = ImmutableBiMap.builder();

        public a_2<K, V> c(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public a_2<K, V> g(K key, V value) {
            return c(key, value);
        }

        public b0_2<K, V> b() {
            return new b0_2<>(builder.buildOrThrow());
        }
    }
}
