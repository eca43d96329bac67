// Stand-in for a shipped-build (obfuscated) class of Compose Material: its Icon composable, a from a
// painter and b from an image vector (content description, modifier, tint as a Color or a packed
// long, then the composer and its change flags). The Compose stand-in draws nothing.
package i1;

import androidx.compose.ui.graphics.painter.Painter;

public final class r2_2 {
    private r2_2() {
    }

    public static void a(Painter painter, String contentDescription, Object modifier, Object tint,
            n1.h_2 composer, int changed, int defaults) {
    }

    public static void b(Object imageVector, String contentDescription, Object modifier, Object tint,
            n1.h_2 composer, int changed, int defaults) {
    }
}
