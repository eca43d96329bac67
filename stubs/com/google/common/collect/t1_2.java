// Stand-in for the shipped build's obfuscated name of Guava's Maps (b_2 its asMap view: a key set and
// the function g giving each key's value), of which the app calls b:
// Maps.difference, handed on to Guava. Its result k_2 holds the entries only on the left (a, also
// a()), only on the right (b, also b()) and the differing ones (d, also c(), each an h1_2.a_2).
// a_2 is its filtered map (the unfiltered map f and the key predicate g), f_2 the filtered-keys
// map, a view handed on to Guava's Maps.filterKeys.
package com.google.common.collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class t1_2 {
    private t1_2() {
    }

    public static <K, V> k_2<K, V> b(Map<? extends K, ? extends V> left, Map<? extends K, ? extends V> right) {
        MapDifference<K, V> difference = Maps.difference(left, right);
        Map<K, h1_2.a_2<V>> differing = new LinkedHashMap<>();
        for (Map.Entry<K, MapDifference.ValueDifference<V>> entry : difference.entriesDiffering().entrySet()) {
            final MapDifference.ValueDifference<V> value = entry.getValue();
            differing.put(entry.getKey(), new h1_2.a_2<V>() {
                @Override
                public V b() {
                    return value.rightValue();
                }
            });
        }
        return new k_2<>(difference.entriesOnlyOnLeft(), difference.entriesOnlyOnRight(),
                Collections.unmodifiableMap(differing));
    }

    /** Maps.asMap's view: every key of the set maps to g applied to it. */
    public static final class b_2<K, V> {
        public final java.util.Set<K> set;
        public final java.util.function.Function<? super K, V> g;

        public b_2(java.util.Set<K> set, java.util.function.Function<? super K, V> function) {
            this.set = set;
            this.g = function;
        }
    }

    /** A filtered view: the unfiltered map f and the predicate g its keys must pass. */
    public abstract static class a_2<K, V> extends java.util.AbstractMap<K, V> {
        public final Map<K, V> f;
        public final com.google.common.base.Predicate<? super K> g;

        a_2(Map<K, V> unfiltered, com.google.common.base.Predicate<? super K> predicate) {
            this.f = unfiltered;
            this.g = predicate;
        }
    }

    /** The live view of the entries of f whose key passes g. */
    public static final class f_2<K, V> extends a_2<K, V> {
        private final Map<K, V> view;

        public f_2(Map<K, V> unfiltered, com.google.common.base.Predicate<? super K> keyPredicate) {
            super(unfiltered, keyPredicate);
            this.view = Maps.filterKeys(unfiltered, keyPredicate);
        }

        @Override
        public java.util.Set<Map.Entry<K, V>> entrySet() {
            return view.entrySet();
        }
    }

    public static final class k_2<K, V> {
        public final Map<K, V> a;
        public final Map<K, V> b;
        public final Map<K, h1_2.a_2<V>> d;

        k_2(Map<K, V> onlyOnLeft, Map<K, V> onlyOnRight, Map<K, h1_2.a_2<V>> differing) {
            this.a = onlyOnLeft;
            this.b = onlyOnRight;
            this.d = differing;
        }

        public Map<K, V> a() {
            return a;
        }

        public Map<K, V> b() {
            return b;
        }

        public Map<K, h1_2.a_2<V>> c() {
            return d;
        }
    }
}
