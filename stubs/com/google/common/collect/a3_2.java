// Stand-in for the shipped build's obfuscated name of Guava's SingletonImmutableList (see j0_2).
package com.google.common.collect;

public class a3_2<E> extends j0_2<E> {
    public a3_2(E element) {
        super(ImmutableList.of(element));
    }
}
