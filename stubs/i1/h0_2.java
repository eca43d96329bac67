// Stand-in for a shipped-build (obfuscated) class of Compose Material: b is its clickable Card
// composable (on click, modifier, shape, background colour, elevation, content, then the composer,
// its change flags and the defaults mask). The Compose stand-in draws nothing, so the content is not
// run.
package i1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class h0_2 {
    private h0_2() {
    }

    public static void b(Function0<Unit> onClick, Object modifier, Object shape, Object backgroundColor,
            Object elevation, Object content, n1.h_2 composer, int changed, int defaults) {
    }
}
