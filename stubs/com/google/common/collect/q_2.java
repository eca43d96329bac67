// Stand-in for the shipped build's obfuscated name of Guava's CollectSpliterators: c maps each element
// of a spliterator through a function; a_2 is the flat-map spliterator (b the outer spliterator, c
// the function from an outer element to its inner spliterator, a the inner spliterator being walked;
// a null inner spliterator gives no elements).
package com.google.common.collect;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

public final class q_2 {
    private q_2() {
    }

    public static <F, T> Spliterator<T> c(Spliterator<F> from, Function<? super F, ? extends T> function) {
        return new Spliterator<T>() {
            @Override
            public boolean tryAdvance(Consumer<? super T> action) {
                return from.tryAdvance(element -> action.accept(function.apply(element)));
            }

            @Override
            public void forEachRemaining(Consumer<? super T> action) {
                from.forEachRemaining(element -> action.accept(function.apply(element)));
            }

            @Override
            public Spliterator<T> trySplit() {
                Spliterator<F> split = from.trySplit();
                return split == null ? null : c(split, function);
            }

            @Override
            public long estimateSize() {
                return from.estimateSize();
            }

            @Override
            public int characteristics() {
                return from.characteristics()
                        & ~(Spliterator.DISTINCT | Spliterator.NONNULL | Spliterator.SORTED);
            }
        };
    }

    public static class a_2<F, T> implements Spliterator<T> {
        public Spliterator<T> a;
        public final Spliterator<F> b;
        public final Function<? super F, Spliterator<T>> c;

        public a_2(Spliterator<T> prefix, Spliterator<F> from, Function<? super F, Spliterator<T>> function) {
            this.a = prefix;
            this.b = from;
            this.c = function;
        }

        @Override
        public boolean tryAdvance(Consumer<? super T> action) {
            while (true) {
                if (a != null && a.tryAdvance(action)) {
                    return true;
                }
                a = null;
                if (!b.tryAdvance(element -> a = c.apply(element))) {
                    return false;
                }
            }
        }

        @Override
        public void forEachRemaining(Consumer<? super T> action) {
            if (a != null) {
                a.forEachRemaining(action);
                a = null;
            }
            b.forEachRemaining(element -> {
                Spliterator<T> inner = c.apply(element);
                if (inner != null) {
                    inner.forEachRemaining(action);
                }
            });
        }

        @Override
        public Spliterator<T> trySplit() {
            return null;
        }

        @Override
        public long estimateSize() {
            // Unknown: the outer elements' inner spliterators are not made ahead.
            return Long.MAX_VALUE;
        }

        @Override
        public int characteristics() {
            return 0;
        }
    }
}
