package app.util

import androidx.compose.ui.graphics.Color

/** A colour the config or a script gives as text (#RRGGBB or #AARRGGBB, or a colour name) for Compose. */
fun parseColor(color: String): Color = Color(android.graphics.Color.parseColor(color))
