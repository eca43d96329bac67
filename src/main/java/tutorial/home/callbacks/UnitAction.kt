/*
 * Stateless no-op callback used where a click handler must do nothing.
 */
package tutorial.home.callbacks

internal object UnitAction : () -> Unit {
    override fun invoke() {}
}
