/*
 * No-argument action that passes its stored label to onClick.
 */
package app.garvidex.ui

class DeferredStringCallbackC(
    val label: String,
    val onClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(label)
    }
}
