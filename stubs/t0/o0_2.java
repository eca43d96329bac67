// Stand-in for a shipped-build (obfuscated) class of Compose foundation: a is its Image composable
// (painter, content description, modifier, alignment, content scale, alpha, colour filter, then the
// composer, its change flags and the defaults mask). The Compose stand-in draws nothing.
package t0;

public final class o0_2 {
    private o0_2() {
    }

    public static void a(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription,
            Object modifier, Object alignment, Object contentScale, float alpha, Object colorFilter,
            n1.h_2 composer, int changed, int defaults) {
    }
}
