package app.topappbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import text.withColor as styleWithColor

/** Text style helpers for callers that take them as static calls. */
object TextStyles {
    /** The same text style in another colour. */
    @JvmStatic
    fun withColor(style: TextStyle, color: Color): TextStyle = style.styleWithColor(color)
}
