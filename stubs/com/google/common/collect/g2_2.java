// Stand-in for the shipped build's obfuscated name of Guava's reverse Ordering.
package com.google.common.collect;

import java.util.Comparator;

public final class g2_2<T> extends h2_2<T> {
    private final Comparator<? super T> forward;

    g2_2(Comparator<? super T> forward) {
        this.forward = forward;
    }

    @Override
    public int compare(T left, T right) {
        return forward.compare(right, left);
    }
}
