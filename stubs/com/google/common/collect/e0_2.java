// Stand-in for Guava's ImmutableEntry (what Maps.immutableEntry gives) under the shipped build's name: a map entry
// that holds its key and value and cannot be changed.
package com.google.common.collect;

import java.util.AbstractMap;

public class e0_2<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
    public e0_2(K key, V value) {
        super(key, value);
    }
}
