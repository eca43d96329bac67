package app.welnerel

import n1.p1_2

class ShowWhenIdle(
    private val enabled: Boolean,
    private val timeoutMs: Long,
    private val state: p1_2<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        val stateValue = LetterScreen.readState(state)
        // True when the state is set, or when enabled with a timeout of exactly 0.
        return stateValue || (enabled && timeoutMs == 0L)
    }
}
