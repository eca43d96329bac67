// Stand-in for a shipped-build (obfuscated) class of Compose UI's platform locals: a_5 is
// LocalInspectionMode, true while a composable is shown in a layout preview (false in the app).
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object y1_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
