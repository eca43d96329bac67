// Stand-in for an obfuscated class of the shipped build's Kotlin support code (collection helpers of
// Kotlin's stdlib): a1 collectionSizeOrDefault (the size of a collection, else the default), used to
// size the list a map() fills.
package me0;

import java.util.Collection;

public final class r_2 {
    private r_2() {
    }

    public static int a1(Iterable<?> elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection<?>) elements).size() : defaultSize;
    }
}
