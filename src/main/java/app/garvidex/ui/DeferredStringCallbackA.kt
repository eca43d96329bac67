/*
 * Wraps a string callback and a fixed label into a no-argument action.
 */
package app.garvidex.ui

class DeferredStringCallbackA(
    val label: String,
    val onClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(label)
    }
}
