package app.welnerel

import n1.p1_2

class InvertFlagAction(
    private val state: p1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The read goes through LetterScreen.readState but the write sets value directly.
        state.value = !LetterScreen.readState(state)
    }
}
