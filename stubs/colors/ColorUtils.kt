// Stand-in for the shipped build's obfuscated Compose colour helpers (a renamed package): a Color
// from an ARGB int or long, and a Color's ARGB int, handing on to Compose's Color.
package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorUtils {
    @JvmStatic
    fun fromArgb(argb: Int): Color = Color(argb)

    @JvmStatic
    fun fromArgbLong(argb: Long): Color = Color(argb)

    @JvmStatic
    fun toArgb(color: Color): Int = color.toArgb()
}
