/*
 * Flips the boolean in state: it reads the value through LetterScreen.readState and stores the
 * negation, so each call reverses the last one.
 */
package app.welnerel

import androidx.compose.runtime.MutableState

class InvertFlagAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !LetterScreen.readState(state)
    }
}
