// Stand-in for a shipped-build (obfuscated) class of Accompanist's drawable painter: b is
// rememberDrawablePainter, a Painter showing a Drawable (its intrinsic size is the drawable's, or
// unspecified when it has none); the Compose stand-in draws nothing.
package l30

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter

object c_2 {
    @JvmStatic
    fun b(drawable: Drawable?, composer: n1.h_2): Painter = DrawablePainter(drawable)

    class DrawablePainter(val drawable: Drawable?) : Painter() {
        override val intrinsicSize: Size
            get() = if (drawable == null || drawable.intrinsicWidth < 0 || drawable.intrinsicHeight < 0) Size.Zero
            else Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    }
}
