// Stand-in for a shipped-build (obfuscated) class of Compose Material: a_5 is LocalColors, the
// composition local holding the theme's colours (l0_2, the light Material colours by default), read
// with the composer's p.
package i1

import androidx.compose.material.lightColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object m0_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<l0_2> = staticCompositionLocalOf { l0_2(lightColors()) }
}
