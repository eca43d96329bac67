// Stand-in for Compose's Brush under the shipped build's obfuscated name (d2.q_2): its Companion
// a_2, whose d is verticalGradient(colors), handed on to the Brush stand-in.
package d2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object q_2 {
    object a_2 {
        @JvmStatic
        fun d(colors: List<Color>): Brush = Brush.verticalGradient(colors)
    }
}
