/*
 * Calling it invokes onClick with the label given at construction.
 */
package app.garvidex.ui

class DeferredStringCallbackD(
    val label: String,
    val onClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(label)
    }
}
