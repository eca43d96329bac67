// Stand-in for the shipped build's obfuscated name of Guava's ImmutableSet: an unmodifiable set that
// hands on to com.google.common.collect.ImmutableSet. Shipped names: d the spliterator
// characteristics, G of(six, rest), r_4 iterator; a_2 its Builder (a add, b addAll, e build).
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;

public class s0_2<E> extends AbstractSet<E> {
    public static final int d = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.DISTINCT;

    final ImmutableSet<E> delegate;

    s0_2(ImmutableSet<E> delegate) {
        this.delegate = delegate;
    }

    @SafeVarargs
    public static <E> s0_2<E> G(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        return new s0_2<>(ImmutableSet.of(e1, e2, e3, e4, e5, e6, others));
    }

    public f3_2<E> r_4() {
        // A one-element set iterates with the single-element iterator, as the shipped set does.
        if (delegate.size() == 1) {
            return new c1_2<>(delegate.iterator().next());
        }
        return new f3_2<>(delegate.iterator());
    }

    @Override
    public Iterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    public static class a_2<E> {
        private final ImmutableSet.Builder<E> builder = ImmutableSet.builder();

        public a_2<E> a(E element) {
            builder.add(element);
            return this;
        }

        public a_2<E> b(Collection<? extends E> elements) {
            builder.addAll(elements);
            return this;
        }

        public s0_2<E> e() {
            return new s0_2<>(builder.build());
        }
    }
}
