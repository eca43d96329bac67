// Stand-in for a shipped-build (obfuscated) class of Compose UI graphics: a is RectangleShape.
package d2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object m0_2 {
    @JvmField
    val a: Shape = RectangleShape
}
