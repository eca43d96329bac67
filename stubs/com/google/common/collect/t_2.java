// Stand-in for the shipped build's obfuscated name of Guava's ComparisonChain: a the chain to start
// from (see t_2$a); b(left, right) compares two comparables, c(left, right, comparator) two values by
// a comparator, f() the result. Once a step differs, later steps are skipped.
package com.google.common.collect;

import java.util.Comparator;

public abstract class t_2 {
    public static final t_2$a a = new t_2$a();

    t_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public abstract t_2 b(Comparable left, Comparable right);

    public abstract <T> t_2 c(T left, T right, Comparator<T> comparator);

    public abstract int f();

    /** A chain whose result is already known. */
    static final class Decided extends t_2 {
        final int result;

        Decided(int result) {
            this.result = result;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public t_2 b(Comparable left, Comparable right) {
            return this;
        }

        @Override
        public <T> t_2 c(T left, T right, Comparator<T> comparator) {
            return this;
        }

        @Override
        public int f() {
            return result;
        }
    }
}
