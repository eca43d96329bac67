/*
 * Shared do-nothing action; every use refers to one instance.
 */
package app.garvidex.ui

object NoOpActionB : (() -> kotlin.Unit) {
    override fun invoke() {}
}
