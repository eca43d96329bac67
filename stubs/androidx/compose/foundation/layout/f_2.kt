// Stand-in for a shipped-build (obfuscated) class of Compose foundation's layout modifiers as the
// app's compiled composables call it: n sizes a modifier to a square of the given dp, g sets its
// height and r its width in dp, e fills the given fraction of the width and f the whole width.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmStatic
    fun n(modifier: Modifier, size: Float): e_2 = e_2.of(modifier.size(Dp(size)))

    @JvmStatic
    fun g(modifier: Modifier?, height: Float): e_2 = e_2.of((modifier ?: Modifier).height(Dp(height)))

    @JvmStatic
    fun c(modifier: Modifier): e_2 = e_2.of(modifier.fillMaxHeight(1f))

    @JvmStatic
    fun d(modifier: Modifier): e_2 = e_2.of(modifier.fillMaxSize(1f))

    @JvmStatic
    fun r(modifier: Modifier, width: Float): e_2 = e_2.of(modifier.width(Dp(width)))

    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): e_2 = e_2.of(modifier.fillMaxWidth(fraction))

    @JvmStatic
    fun f(modifier: Modifier?): e_2 = e_2.of((modifier ?: Modifier).fillMaxWidth(1f))
}
