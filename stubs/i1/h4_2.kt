// Stand-in for a shipped-build (obfuscated) name of Compose Material's Shapes as the decompiled
// composables read it: a small, b medium, c large (the Material defaults: 4dp, 4dp, 0dp corners).
package i1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class h4_2(
    val a: Shape = RoundedCornerShape(4.dp),
    val b: Shape = RoundedCornerShape(4.dp),
    val c: Shape = RoundedCornerShape(0.dp),
)
