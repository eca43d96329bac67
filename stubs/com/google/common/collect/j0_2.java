// Stand-in for the shipped build's obfuscated name of Guava's ImmutableList: an unmodifiable list that
// hands on to com.google.common.collect.ImmutableList. Shipped names: d the spliterator
// characteristics, s asImmutableList(length, elements), v copyOf, G of(two), r_4 iterator; a_2 its
// Builder (d add, f build).
package com.google.common.collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;

public class j0_2<E> extends AbstractList<E> {
    public static final int d = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;

    final ImmutableList<E> delegate;

    j0_2(ImmutableList<E> delegate) {
        this.delegate = delegate;
    }

    static <E> j0_2<E> wrap(ImmutableList<E> list) {
        return list.isEmpty() ? o2_2.empty() : new o2_2<>(list);
    }

    @SuppressWarnings("unchecked")
    public static <E> j0_2<E> s(int length, Object[] elements) {
        return wrap(ImmutableList.copyOf((E[]) Arrays.copyOf(elements, length)));
    }

    public static <E> j0_2<E> v(Collection<? extends E> elements) {
        if (elements instanceof j0_2) {
            @SuppressWarnings("unchecked")
            j0_2<E> list = (j0_2<E>) elements;
            return list;
        }
        return wrap(ImmutableList.copyOf(elements));
    }

    /** of() with no element (the empty list), under Guava's own name as the Kotlin screens call it. */
    public static <E> j0_2<E> of() {
        return o2_2.empty();
    }

    public static <E> j0_2<E> G(E first, E second) {
        return wrap(ImmutableList.of(first, second));
    }

    public f3_2<E> r_4() {
        return new f3_2<>(delegate.iterator());
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    public static class a_2<E> {
        private final ImmutableList.Builder<E> builder = ImmutableList.builder();

        public a_2<E> d(E element) {
            builder.add(element);
            return this;
        }

        public j0_2<E> f() {
            return wrap(builder.build());
        }
    }
}
