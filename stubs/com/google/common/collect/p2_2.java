// Stand-in for the shipped build's obfuscated name of Guava's RegularImmutableMap (see k0_2); j is the
// empty map.
package com.google.common.collect;

public class p2_2<K, V> extends k0_2<K, V> {
    @SuppressWarnings("rawtypes")
    public static final p2_2 j = new p2_2<>(ImmutableMap.of());

    p2_2(ImmutableMap<K, V> delegate) {
        super(delegate);
    }
}
