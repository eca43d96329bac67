// Stand-in for the shipped build's obfuscated name of Guava's UnmodifiableIterator: an iterator without
// remove, handing on to an iterator it wraps.
package com.google.common.collect;

import java.util.Iterator;

public class f3_2<E> extends UnmodifiableIterator<E> {
    private final Iterator<? extends E> delegate;

    f3_2(Iterator<? extends E> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public E next() {
        return delegate.next();
    }
}
