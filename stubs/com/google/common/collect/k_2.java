// Stand-in for the shipped build's obfuscated holder of Guava's toImmutableList collector (a).
package com.google.common.collect;

import java.util.stream.Collector;

public final class k_2 {
    public static final Collector<Object, ?, ImmutableList<Object>> a = ImmutableList.toImmutableList();

    private k_2() {
    }
}
