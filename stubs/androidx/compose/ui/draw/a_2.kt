// Stand-in for a shipped-build (obfuscated) class of Compose UI's draw modifiers as the app's
// compiled composables call it: b is drawWithContent (the block draws the content and what goes
// over it).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, onDraw: Function1<Any?, Unit>): e_2 =
        e_2.of(modifier.drawWithContent { onDraw(this) })
}
