// Stand-in for a shipped-build (obfuscated) class of Compose Material: b is LocalTypography, the
// composition local holding the theme's typography (l7_2, the Material defaults by default), read
// with the composer's p.
package i1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object m7_2 {
    @JvmField
    val b: ProvidableCompositionLocal<l7_2> = staticCompositionLocalOf { l7_2() }
}
