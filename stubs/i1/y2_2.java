// Stand-in for a shipped-build (obfuscated) class of Compose Material: a is its MaterialTheme
// composable (colours, typography l7_2, shapes, content, then the composer, its change flags and the
// defaults mask). The Compose stand-in draws nothing, so the content is not run.
package i1;

public final class y2_2 {
    private y2_2() {
    }

    public static void a(Object colors, l7_2 typography, Object shapes, Object content, n1.h_2 composer,
            int changed, int defaults) {
    }
}
