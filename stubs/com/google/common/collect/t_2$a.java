// Stand-in for the shipped build's obfuscated name of Guava's active ComparisonChain (see t_2): g(result)
// continues a chain from a comparison's result.
package com.google.common.collect;

import java.util.Comparator;

public final class t_2$a extends t_2 {
    private static final t_2 LESS = new Decided(-1);
    private static final t_2 GREATER = new Decided(1);

    t_2$a() {
    }

    public static t_2 g(int result) {
        return result < 0 ? LESS : result > 0 ? GREATER : a;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public t_2 b(Comparable left, Comparable right) {
        return g(left.compareTo(right));
    }

    @Override
    public <T> t_2 c(T left, T right, Comparator<T> comparator) {
        return g(comparator.compare(left, right));
    }

    @Override
    public int f() {
        return 0;
    }
}
