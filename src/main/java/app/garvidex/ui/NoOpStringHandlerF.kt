/*
 * Empty string callback, one shared instance for all uses.
 */
package app.garvidex.ui

object NoOpStringHandlerF : ((String) -> Unit) {
    override fun invoke(it: String) {}
}
