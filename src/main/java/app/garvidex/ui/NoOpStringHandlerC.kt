/*
 * Do-nothing string handler, shared as a single object instance.
 */
package app.garvidex.ui

object NoOpStringHandlerC : ((String) -> Unit) {
    override fun invoke(it: String) {}
}
