/*
 * A reusable click action that only ever sets the flag to true.
 */
package app.ui.banner

import androidx.compose.runtime.MutableState

class MarkVisibleAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
