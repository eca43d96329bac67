/*
 * String callback that accepts any value and does nothing.
 */
package app.garvidex.ui

object NoOpStringHandlerB : ((String) -> Unit) {
    override fun invoke(it: String) {}
}
