/*
 * Singleton string handler that ignores its argument entirely.
 */
package app.garvidex.ui

object NoOpStringHandlerA : ((String) -> Unit) {
    override fun invoke(it: String) {}
}
