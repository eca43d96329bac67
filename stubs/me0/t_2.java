// Stand-in for an obfuscated class of the shipped build's Kotlin support code (collection helpers of
// Kotlin's stdlib), handing on to it: g1 toCollection (adds an iterable's elements to a collection).
package me0;

import java.util.Collection;

public final class t_2 {
    private t_2() {
    }

    public static <T, C extends Collection<? super T>> C g1(Iterable<? extends T> elements, C destination) {
        return kotlin.collections.CollectionsKt.toCollection(elements, destination);
    }
}
