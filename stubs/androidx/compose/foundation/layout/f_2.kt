// Stand-in for a shipped-build (obfuscated) class of Compose foundation's layout modifiers as the
// app's compiled composables call it: n sizes a modifier to a square of the given dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmStatic
    fun n(modifier: Modifier, size: Float): e_2 = e_2.of(modifier.size(Dp(size)))
}
