// Stand-in for a shipped-build (obfuscated) class of Compose foundation's background modifier as the
// app's compiled composables call it: b background(colour, shape) (the colour as a Color or a
// packed long), c background(colour) in a rectangle, a background(brush) in a rectangle.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object c_2 {
    @JvmStatic
    fun b(modifier: Modifier?, color: Color, shape: Shape): e_2 = e_2.of((modifier ?: Modifier).background(color, shape))

    @JvmStatic
    fun b(modifier: Modifier?, color: Long, shape: Shape): e_2 = b(modifier, Color(color.toULong()), shape)

    @JvmStatic
    fun c(modifier: Modifier, color: Color): e_2 = e_2.of(modifier.background(color))

    @JvmStatic
    fun c(modifier: Modifier, color: Long): e_2 = c(modifier, Color(color.toULong()))

    @JvmStatic
    fun a(modifier: Modifier, brush: Brush): e_2 = e_2.of(modifier.background(brush))
}
