// Stand-in for a shipped-build (obfuscated) class of Compose foundation's shapes: a is
// RoundedCornerShape(percent), a shape whose corners are rounded by that percent of its size.
package e1;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.ShapesKt;

public final class h_2 {
    private h_2() {
    }

    public static RoundedCornerShape a(int percent) {
        return ShapesKt.RoundedCornerShape(percent);
    }
}
