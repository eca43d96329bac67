/*
 * Turns a label plus string callback into an argument-free action.
 */
package app.garvidex.ui

class DeferredStringCallbackB(
    val label: String,
    val onClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(label)
    }
}
