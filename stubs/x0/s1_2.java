// Stand-in for a shipped-build (obfuscated) class of Compose foundation's Row: a is
// rowMeasurePolicy, the measure policy of a row with the given arrangement and alignment (kept as a
// plain record: the Compose stand-in measures nothing).
package x0;

import java.util.Arrays;
import java.util.List;

public final class s1_2 {
    private s1_2() {
    }

    public static Object a(Object arrangement, Object alignment, n1.h_2 composer) {
        List<Object> policy = Arrays.asList("row", arrangement, alignment);
        return policy;
    }
}
