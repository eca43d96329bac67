// Stand-in for the shipped build's obfuscated name of Guava's filtered Iterable (Iterables.filter):
// the elements of an iterable that a predicate accepts, backed by the served Guava.
package com.google.common.collect;

import com.google.common.base.Predicate;

import java.util.Iterator;

public class y0_2<T> implements Iterable<T> {
    final Iterable<T> unfiltered;
    final Predicate<? super T> predicate;

    public y0_2(Iterable<T> unfiltered, Predicate<? super T> predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return Iterators.filter(unfiltered.iterator(), predicate);
    }
}
