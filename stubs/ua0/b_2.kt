// Stand-in for a shipped-build (obfuscated) class of Compose's graphics helpers as the app's
// composables call it: h and g make a Color from an ARGB long or int, Q gives a Color's ARGB int,
// T upper-cases a text in a locale.
package ua0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object b_2 {
    @JvmStatic
    fun h(argb: Long): Color = Color(argb)

    @JvmStatic
    fun g(argb: Int): Color = Color(argb)

    @JvmStatic
    fun Q(color: Color): Int = color.toArgb()

    @JvmStatic
    fun T(text: String, locale: java.util.Locale): String = text.uppercase(locale)
}
