// Stand-in for a shipped-build (obfuscated) class of Compose foundation's corner-based shapes: c is
// the shape's copy with other corners (topStart, topEnd, bottomEnd, bottomStart); a set bit of the
// trailing mask (1, 2, 4, 8 in that order) keeps the shape's own corner.
package e1

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape

object a_2 {
    @JvmStatic
    fun c(shape: RoundedCornerShape, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?,
          bottomStart: CornerSize?, mask: Int): RoundedCornerShape = RoundedCornerShape(
        if (mask and 1 != 0 || topStart == null) shape.topStart else topStart,
        if (mask and 2 != 0 || topEnd == null) shape.topEnd else topEnd,
        if (mask and 4 != 0 || bottomEnd == null) shape.bottomEnd else bottomEnd,
        if (mask and 8 != 0 || bottomStart == null) shape.bottomStart else bottomStart,
    )
}
