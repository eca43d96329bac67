// Stand-in for an obfuscated class of the shipped build's Kotlin support code (merged collection
// helpers of Kotlin's stdlib), handing on to Kotlin's stdlib: q0 listOf(element), r0 listOf(array),
// N0 setOf(array), u0 mapCapacity; k holds the app's environment object.
package ze0;

import java.util.List;
import java.util.Set;

public class j_2 {
    public static Object k;

    protected j_2() {
    }

    public static <T> List<T> q0(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> r0(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> Set<T> N0(T... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static int u0(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
