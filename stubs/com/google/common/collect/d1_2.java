// Stand-in for the shipped build's obfuscated name of Guava's Iterators: b(iterator, default) the next
// element or the default; c_2 a peeking iterator (c the iterator, d whether an element was peeked,
// e that element).
package com.google.common.collect;

import java.util.Iterator;

public final class d1_2 {
    private d1_2() {
    }

    public static <T> T b(Iterator<? extends T> iterator, T defaultValue) {
        return Iterators.getNext(iterator, defaultValue);
    }

    public static class c_2<E> implements Iterator<E> {
        public final Iterator<? extends E> c;
        public boolean d;
        public E e;

        public c_2(Iterator<? extends E> iterator) {
            this.c = iterator;
        }

        @Override
        public boolean hasNext() {
            return d || c.hasNext();
        }

        @Override
        public E next() {
            if (!d) {
                return c.next();
            }
            E result = e;
            d = false;
            e = null;
            return result;
        }

        public E peek() {
            if (!d) {
                e = c.next();
                d = true;
            }
            return e;
        }
    }
}
