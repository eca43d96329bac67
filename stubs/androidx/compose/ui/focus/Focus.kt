// Stand-in for androidx.compose.ui.focus (FocusRequester): asks for focus; nothing takes it here.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.named

class FocusRequester {
    var requested: Boolean = false
        private set

    fun requestFocus() {
        requested = true
    }

    fun freeFocus(): Boolean {
        requested = false
        return true
    }
}

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = named("focusRequester", focusRequester)
