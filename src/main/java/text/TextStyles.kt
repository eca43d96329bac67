package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The same text style in another colour (e.g. a design-system style in an animated colour). */
fun TextStyle.withColor(color: Color): TextStyle = copy(color = color)
