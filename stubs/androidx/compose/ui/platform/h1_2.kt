// Stand-in for a shipped-build (obfuscated) class of Compose UI's platform locals: e_4 is
// LocalDensity, the composition local holding the Density (read with the composer's p).
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

object h1_2 {
    @JvmField
    val e_4: ProvidableCompositionLocal<Density> = LocalDensity
}
