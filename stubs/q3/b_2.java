// Stand-in for a shipped-build (obfuscated) class of Compose UI's window: a is its Dialog composable
// (dismiss request, properties, content, then the composer, its change flags and the defaults mask).
// The Compose stand-in shows no window, so the content is not run.
package q3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class b_2 {
    private b_2() {
    }

    public static void a(Function0<Unit> onDismissRequest, q_2 properties, Object content, n1.h_2 composer,
            int changed, int defaults) {
    }
}
