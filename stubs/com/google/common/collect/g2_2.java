// Stand-in for the shipped build's obfuscated name of Guava's nulls-first Ordering (natural().c(),
// which AddHabitsComparator uses to put habits without a position first).
package com.google.common.collect;

import java.util.Comparator;

public final class g2_2<T> extends h2_2<T> {
    private final Comparator<? super T> forward;

    g2_2(Comparator<? super T> forward) {
        this.forward = forward;
    }

    @Override
    public int compare(T left, T right) {
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        return forward.compare(left, right);
    }
}
