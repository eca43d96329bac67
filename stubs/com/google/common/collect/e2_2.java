// Stand-in for the shipped build's obfuscated name of Guava's natural Ordering: e the instance,
// a(x, y) the greater, c() the nulls-first order.
package com.google.common.collect;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e2_2 extends h2_2<Comparable> {
    public static final e2_2 e = new e2_2();

    private e2_2() {
    }

    @Override
    public int compare(Comparable left, Comparable right) {
        return left.compareTo(right);
    }

    public <E extends Comparable> E a(E x, E y) {
        return compare(x, y) >= 0 ? x : y;
    }

    public g2_2<Comparable> c() {
        return new g2_2<>(this);
    }
}
