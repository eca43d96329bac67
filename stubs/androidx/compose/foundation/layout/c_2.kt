// Stand-in for a shipped-build (obfuscated) name of Compose foundation's BoxScopeInstance as the
// app's compiled composables use it: a is the instance, d() a modifier matching the box's size
// (matchParentSize on an empty modifier), e(modifier, alignment) the modifier aligned in the box.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2 as UiModifier

class c_2 private constructor() : BoxScope {
    fun d(): UiModifier = UiModifier.of(Modifier.matchParentSize())

    fun e(modifier: Modifier, alignment: Alignment): UiModifier = UiModifier.of(modifier.align(alignment))

    companion object {
        @JvmField
        val a = c_2()
    }
}
