package colorutil

import androidx.compose.ui.graphics.Color

/**
 * The colour a step's config gives as text (#RRGGBB or #AARRGGBB, or a colour name), or
 * [default] when the text is missing or is no colour.
 */
fun parseOrDefault(default: Color, color: String?): Color {
    if (color.isNullOrBlank()) {
        return default
    }
    return try {
        Color(android.graphics.Color.parseColor(color.trim()))
    } catch (e: IllegalArgumentException) {
        default
    }
}
