// Stand-in for a shipped-build (obfuscated) class of Compose animation: a is animateDpAsState (target,
// animation spec, label, then the composer, its change flags and the defaults mask). The Compose
// stand-in does not animate, so the state holds the target value.
package s0

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic
    fun a(target: Dp, animationSpec: Any?, label: String, composer: n1.h_2, changed: Int, defaults: Int): State<Dp> =
        mutableStateOf(target)
}
