// Stand-in for the shipped build's obfuscated name of Guava's Sets.difference view: the elements of
// the first set that are not in the second, backed by the served Guava; e is a spliterator constant.
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;

public class x2_2<E> extends AbstractSet<E> {
    public static final int e = Spliterator.DISTINCT;

    private final Sets.SetView<E> view;

    public x2_2(Set<E> set1, Set<?> set2) {
        this.view = Sets.difference(set1, set2);
    }

    @Override
    public Iterator<E> iterator() {
        return view.iterator();
    }

    @Override
    public int size() {
        return view.size();
    }

    @Override
    public boolean isEmpty() {
        return view.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return view.contains(o);
    }
}
