// Stand-in for a shipped-build (obfuscated) class of merged Kotlin collection helpers, handing on to
// Kotlin's stdlib: v1 is firstOrNull of a list (null when it is empty), t1 its first (an empty
// list throws).
package setops;

import java.util.List;

public final class y_2 {
    private y_2() {
    }

    public static <T> T t1(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static <T> T v1(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
