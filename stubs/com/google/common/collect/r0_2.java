// Stand-in for the shipped build's obfuscated name of Guava's ImmutableRangeSet: it wraps a served
// Guava ImmutableRangeSet (d is the empty one); a_2 is its builder, whose field a collects the ranges
// (j2_2) added so far.
package com.google.common.collect;

import java.util.ArrayList;

public final class r0_2<C extends Comparable> {
    /** The empty range set. */
    @SuppressWarnings("rawtypes")
    public static final r0_2 d = new r0_2<>(ImmutableRangeSet.of());

    public final ImmutableRangeSet<C> set;

    r0_2(ImmutableRangeSet<C> set) {
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r0_2 && set.equals(((r0_2<?>) o).set);
    }

    @Override
    public int hashCode() {
        return set.hashCode();
    }

    @Override
    public String toString() {
        return set.toString();
    }

    /** The builder of a range set: the ranges added so far, in the order added. */
    public static final class a_2<C extends Comparable<?>> {
        public final ArrayList<j2_2> a = new ArrayList<>();
    }
}
