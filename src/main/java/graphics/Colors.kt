package graphics

import androidx.compose.ui.graphics.Color

/** The plain colours a screen falls back to when its config gives none. */
object Colors {
    val background: Color = Color.White
    val black: Color = Color.Black
}
