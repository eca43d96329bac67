// Stand-in for a shipped-build (obfuscated) class of Compose foundation's Column: a is
// columnMeasurePolicy, the measure policy of a column with the given arrangement and alignment
// (kept as a plain record: the Compose stand-in measures nothing).
package x0;

import java.util.Arrays;
import java.util.List;

public final class p_2 {
    private p_2() {
    }

    public static Object a(Object arrangement, Object alignment, n1.h_2 composer) {
        List<Object> policy = Arrays.asList("column", arrangement, alignment);
        return policy;
    }
}
