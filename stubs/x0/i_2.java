// Stand-in for a shipped-build (obfuscated) class of Compose foundation's Box: c is
// rememberBoxMeasurePolicy, the measure policy of a box with the given alignment (kept as a plain
// record: the Compose stand-in measures nothing); a is Box(modifier) with no content (then the
// composer and its change flags), which the stand-in neither lays out nor draws.
package x0;

import java.util.Arrays;
import java.util.List;

public final class i_2 {
    private i_2() {
    }

    public static Object c(Object alignment, boolean propagateMinConstraints, n1.h_2 composer) {
        List<Object> policy = Arrays.asList("box", alignment, propagateMinConstraints);
        return policy;
    }

    public static void a(Object modifier, n1.h_2 composer, int changed) {
    }
}
