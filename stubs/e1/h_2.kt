// Stand-in for a shipped-build (obfuscated) class of Compose foundation's shapes: a is
// RoundedCornerShape(percent), a shape whose corners are rounded by that percent of its size, b
// RoundedCornerShape(dp), corners of that radius.
package e1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object h_2 {
    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    fun b(radiusDp: Int): RoundedCornerShape = RoundedCornerShape(Dp(radiusDp.toFloat()))
}
