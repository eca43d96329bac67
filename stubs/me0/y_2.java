// Stand-in for an obfuscated class of the shipped build's Kotlin support code (collection helpers of
// Kotlin's stdlib), handing on to it: t1 first (a list's first element; an empty list fails).
package me0;

import java.util.List;

public final class y_2 {
    private y_2() {
    }

    public static <T> T t1(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
