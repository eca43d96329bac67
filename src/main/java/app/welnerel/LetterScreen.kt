package app.welnerel

import n1.p1_2

/**
 * The letter screen's state helpers.
 */
object LetterScreen {
    /** The current value of a flag the screen keeps in Compose state. */
    @JvmStatic
    fun readState(state: p1_2<Boolean>): Boolean = state.value
}
