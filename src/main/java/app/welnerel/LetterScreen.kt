package app.welnerel

import androidx.compose.runtime.MutableState

/**
 * The letter screen's state helpers.
 */
object LetterScreen {
    /** The current value of a flag the screen keeps in Compose state. */
    @JvmStatic
    fun readState(state: MutableState<Boolean>): Boolean = state.value
}
