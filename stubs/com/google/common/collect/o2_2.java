// Stand-in for the shipped build's obfuscated name of Guava's RegularImmutableList (see j0_2); f is
// the empty list.
package com.google.common.collect;

public class o2_2<E> extends j0_2<E> {
    public static final o2_2<Object> f = new o2_2<>(ImmutableList.of());

    o2_2(ImmutableList<E> delegate) {
        super(delegate);
    }

    @SuppressWarnings("unchecked")
    static <E> o2_2<E> empty() {
        return (o2_2<E>) f;
    }
}
