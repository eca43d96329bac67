// Stand-in for the shipped build's obfuscated name of Guava's Range: it wraps a served Guava Range
// (toString hands on to it); c and d are its lower and upper cuts (u_2), equal exactly when the range
// is empty (as with [a..a) or (a..a]). e is the range of all values, a_2.c orders ranges by lower cut
// then upper cut.
package com.google.common.collect;

public final class j2_2<C extends Comparable> {
    public final Range<C> range;
    /** The lower cut. */
    public final u_2 c;
    /** The upper cut. */
    public final u_2 d;

    /** The range of all values. */
    @SuppressWarnings("rawtypes")
    public static final j2_2 e = new j2_2<>(Range.all());

    public j2_2(Range<C> range) {
        this.range = range;
        this.c = range.hasLowerBound()
                ? new u_2(range.lowerEndpoint(), range.lowerBoundType() == BoundType.OPEN, 0)
                : new u_2(null, false, -1);
        this.d = range.hasUpperBound()
                ? new u_2(range.upperEndpoint(), range.upperBoundType() == BoundType.CLOSED, 0)
                : new u_2(null, false, 1);
    }

    /** The range between the two cuts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public j2_2(u_2 lower, u_2 upper) {
        this.c = lower;
        this.d = upper;
        if (lower.end != 0 && upper.end != 0) {
            this.range = Range.all();
        } else if (lower.end != 0) {
            this.range = Range.upTo((C) upper.value, upper.above ? BoundType.CLOSED : BoundType.OPEN);
        } else if (upper.end != 0) {
            this.range = Range.downTo((C) lower.value, lower.above ? BoundType.OPEN : BoundType.CLOSED);
        } else {
            this.range = Range.range((C) lower.value, lower.above ? BoundType.OPEN : BoundType.CLOSED,
                    (C) upper.value, upper.above ? BoundType.CLOSED : BoundType.OPEN);
        }
    }

    /** The order of ranges by lower cut, then by upper cut. */
    public static final class a_2 {
        @SuppressWarnings("rawtypes")
        public static final java.util.Comparator<j2_2> c = (first, second) -> {
            int byLower = first.c.compareTo(second.c);
            return byLower != 0 ? byLower : first.d.compareTo(second.d);
        };

        private a_2() {
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j2_2 && range.equals(((j2_2<?>) o).range);
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
