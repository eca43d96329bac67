/*
 * Singleton handler whose invoke discards its string argument.
 */
package app.garvidex.ui

object NoOpStringHandlerE : ((String) -> Unit) {
    override fun invoke(it: String) {}
}
