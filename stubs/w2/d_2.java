// Stand-in for a shipped-build (obfuscated) class of Compose UI's resources: a is painterResource,
// the painter of a drawable resource (the Compose stand-in's ResourcePainter, which keeps the id).
package w2;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.painter.ResourcePainter;

public final class d_2 {
    private d_2() {
    }

    public static Painter a(int drawableRes, n1.h_2 composer) {
        return new ResourcePainter(drawableRes, androidx.compose.ui.geometry.Size.Companion.getZero());
    }
}
