// Stand-in for the shipped build's obfuscated name of Guava's single-element iterator: c is set once
// its one value has been handed out.
package com.google.common.collect;

import java.util.Collections;
import java.util.NoSuchElementException;

public final class c1_2<E> extends f3_2<E> {
    private final E value;
    public boolean c;

    public c1_2(E value) {
        super(Collections.singletonList(value).iterator());
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !c;
    }

    @Override
    public E next() {
        if (c) {
            throw new NoSuchElementException();
        }
        c = true;
        return value;
    }
}
