/*
 * A no-argument Kotlin function object whose invoke does nothing.
 */
package app.pridarex

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
