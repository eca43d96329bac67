// Stand-in for the shipped build's obfuscated name of Guava's ImmutableRangeSet: it wraps a served
// Guava ImmutableRangeSet (d is the empty one, e the one of all values); a_2 is its builder, whose field a collects the ranges
// (j2_2) added so far.
package com.google.common.collect;

import java.util.ArrayList;

public final class r0_2<C extends Comparable> {
    /** The empty range set. */
    @SuppressWarnings("rawtypes")
    public static final r0_2 d = new r0_2<>(ImmutableRangeSet.of());

    /** The set of all values. */
    @SuppressWarnings("rawtypes")
    public static final r0_2 e = new r0_2<>(ImmutableRangeSet.of(Range.all()));

    public final ImmutableRangeSet<C> set;

    /** The set of the given disconnected ranges (j2_2). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public r0_2(j0_2<?> ranges) {
        ImmutableRangeSet.Builder builder = ImmutableRangeSet.builder();
        for (Object range : ranges) {
            builder.add(((j2_2) range).range);
        }
        this.set = (ImmutableRangeSet<C>) builder.build();
    }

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
