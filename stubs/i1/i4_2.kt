// Stand-in for a shipped-build (obfuscated) class of Compose Material: a_5 is LocalShapes, the
// composition local holding the theme's shapes (h4_2), read with the composer's p.
package i1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object i4_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<h4_2> = staticCompositionLocalOf { h4_2() }
}
