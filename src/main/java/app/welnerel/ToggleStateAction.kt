package app.welnerel

import n1.p1_2

class ToggleStateAction(
    private val state: p1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Reads and writes value on the same state, so each call flips it.
        with(state) { value = !value }
    }
}
