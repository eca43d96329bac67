// Stand-in for the shipped build's obfuscated name of Guava's Range: it wraps a served Guava Range
// (toString hands on to it); c and d are its lower and upper cuts, equal exactly when the range is
// empty (as with [a..a) or (a..a]).
package com.google.common.collect;

import java.util.Objects;

public final class j2_2<C extends Comparable> {
    public final Range<C> range;
    /** The lower cut. */
    public final Bound c;
    /** The upper cut. */
    public final Bound d;

    public j2_2(Range<C> range) {
        this.range = range;
        this.c = range.hasLowerBound()
                ? new Bound(range.lowerEndpoint(), range.lowerBoundType() == BoundType.OPEN, 0)
                : new Bound(null, false, -1);
        this.d = range.hasUpperBound()
                ? new Bound(range.upperEndpoint(), range.upperBoundType() == BoundType.CLOSED, 0)
                : new Bound(null, false, 1);
    }

    /** A place between values: just below or just above a value, or below/above all values. */
    public static final class Bound {
        final Object value;
        final boolean above;
        /** -1 below all values, 1 above all values, 0 at value. */
        final int end;

        Bound(Object value, boolean above, int end) {
            this.value = value;
            this.above = above;
            this.end = end;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Bound)) {
                return false;
            }
            Bound other = (Bound) o;
            return end == other.end && above == other.above && Objects.equals(value, other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(value, above, end);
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
