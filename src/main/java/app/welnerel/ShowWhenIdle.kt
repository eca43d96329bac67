/*
 * Returns true when the state read through LetterScreen.readState is true, or when enabled is set
 * and timeoutMs is 0. For example, enabled with a timeout of 500 and a false state gives false.
 */
package app.welnerel

import androidx.compose.runtime.MutableState

class ShowWhenIdle(
    private val enabled: Boolean,
    private val timeoutMs: Long,
    private val state: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        val stateValue = LetterScreen.readState(state)
        return stateValue || (enabled && timeoutMs == 0L)
    }
}
