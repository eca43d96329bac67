// Stand-in for the shipped build's obfuscated name of Guava's Collections2: a(collection, predicate)
// is the filtered view (a_2: c the collection, d the predicate); b_2 is the transformed view (c the
// collection, d the function). Backed by the served Guava.
package com.google.common.collect;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class r_2 {
    private r_2() {
    }

    public static <E> a_2<E> a(Collection<E> unfiltered, Predicate<? super E> predicate) {
        return new a_2<>(unfiltered, predicate);
    }

    public static class a_2<E> extends AbstractCollection<E> {
        public final Collection<E> c;
        public final Predicate<? super E> d;

        public a_2(Collection<E> unfiltered, Predicate<? super E> predicate) {
            this.c = unfiltered;
            this.d = predicate;
        }

        @Override
        public Iterator<E> iterator() {
            return Iterators.filter(c.iterator(), d);
        }

        @Override
        public int size() {
            return Iterators.size(iterator());
        }
    }

    public static class b_2<F, T> extends AbstractCollection<T> {
        public final Collection<F> c;
        public final Function<? super F, ? extends T> d;

        public b_2(Collection<F> fromCollection, Function<? super F, ? extends T> function) {
            this.c = fromCollection;
            this.d = function;
        }

        @Override
        public Iterator<T> iterator() {
            return Iterators.transform(c.iterator(), d);
        }

        @Override
        public int size() {
            return c.size();
        }
    }
}
