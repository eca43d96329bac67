/*
 * Ignores the passed string; invoking it has no effect.
 */
package app.garvidex.ui

object NoOpStringHandlerD : ((String) -> Unit) {
    override fun invoke(it: String) {}
}
