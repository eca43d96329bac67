/*
 * Singleton no-argument action that does nothing when invoked.
 */
package app.garvidex.ui

object NoOpAction : (() -> kotlin.Unit) {
    override fun invoke() {}
}
