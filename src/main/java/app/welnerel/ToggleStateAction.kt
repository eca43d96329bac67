/*
 * Negates the boolean in state on each call, reading value directly rather than through
 * LetterScreen.readState.
 */
package app.welnerel

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        with(state) { value = !value }
    }
}
