// Stand-in for the shipped build's obfuscated name of Guava's RegularImmutableList (see j0_2); f is
// the empty list (raw, as the shipped bytecode holds it: callers assign it to lists of any type).
package com.google.common.collect;

public class o2_2<E> extends j0_2<E> {
    @SuppressWarnings("rawtypes")
    public static final o2_2 f = new o2_2<>(ImmutableList.of());

    o2_2(ImmutableList<E> delegate) {
        super(delegate);
    }

    @SuppressWarnings("unchecked")
    static <E> o2_2<E> empty() {
        return (o2_2<E>) f;
    }
}
