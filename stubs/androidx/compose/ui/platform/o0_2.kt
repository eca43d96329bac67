// Stand-in for a shipped-build (obfuscated) class of Compose UI's platform locals: b_4 is
// LocalContext, the composition local holding the Context (read with the composer's p).
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

object o0_2 {
    @JvmField
    val b_4: ProvidableCompositionLocal<Context> = LocalContext
}
