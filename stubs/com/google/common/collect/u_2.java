// Stand-in for the shipped build's obfuscated name of Guava's Cut: a place between values, just below
// or just above a value (above), or below/above all values (end -1 or 1). Cuts order as the places
// do, so a range is the values between its lower cut and its upper cut.
package com.google.common.collect;

import java.util.Objects;

public final class u_2 implements Comparable<u_2> {
    final Object value;
    final boolean above;
    /** -1 below all values, 1 above all values, 0 at value. */
    final int end;

    u_2(Object value, boolean above, int end) {
        this.value = value;
        this.above = above;
        this.end = end;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int compareTo(u_2 other) {
        if (end != 0 || other.end != 0) {
            return Integer.compare(end, other.end);
        }
        int byValue = ((Comparable) value).compareTo(other.value);
        if (byValue != 0) {
            return byValue;
        }
        return Boolean.compare(above, other.above);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof u_2)) {
            return false;
        }
        u_2 other = (u_2) o;
        return end == other.end && above == other.above && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, above, end);
    }
}
